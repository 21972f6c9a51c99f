// Stand-in for the Facebook Audience Network SDK, whose ads cannot be had here: only what the app calls.
// An ad loads when its placement id is not empty; every callback comes later on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = placementId != null && !placementId.isEmpty();
                if (loaded) {
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, new AdError());
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Reports display and dismissal back to back, unlike Audience Network, which waits for the
     * user to close the ad.
     */
    public void show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = false;
                listener.onInterstitialDisplayed(InterstitialAd.this);
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
    }
}

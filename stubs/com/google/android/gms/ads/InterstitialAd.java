// Stand-in for the Google Mobile Ads SDK, whose ads cannot be had here: only what the app calls, under the SDK's names.
// An ad loads when its unit id is not empty; every callback comes later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = adUnitId != null && !adUnitId.isEmpty();
                if (loaded) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(1);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes at once, unlike the SDK, which shows the ad until it is dismissed.
     */
    public void show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = false;
                listener.onAdClosed();
            }
        });
    }
}

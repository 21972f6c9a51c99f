// Stand-in for the Appnext SDK, which cannot be had here: only what the app calls.
// An ad loads when its placement id is not empty; every callback comes later on the main looper.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * showAd shows nothing, unlike the Appnext SDK: it only clears the loaded flag and fires the
 * closed callback, and the clicked callback is dropped, so no click is reported.
 */
public class Interstitial {
    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;
    private OnAdClosed onAdClosed;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = placementId != null && !placementId.isEmpty();
                if (loaded && onAdLoaded != null) {
                    onAdLoaded.adLoaded(placementId, AppnextAdCreativeType.STATIC);
                } else if (!loaded && onAdError != null) {
                    onAdError.adError("No Ads");
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = false;
                if (onAdClosed != null) {
                    onAdClosed.onAdClosed();
                }
            }
        });
    }
}

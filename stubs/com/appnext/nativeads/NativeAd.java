// Stand-in for the Appnext SDK, which cannot be had here: only what the app calls.
// An ad loads when its placement id is not empty, with test texts that name it; callbacks come later on the main looper.
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class NativeAd {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setPrivacyPolicyColor(int color) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (placementId != null && !placementId.isEmpty()) {
                    listener.onAdLoaded(NativeAd.this, AppnextAdCreativeType.STATIC);
                } else {
                    listener.onError(NativeAd.this, new AppnextError());
                }
            }
        });
    }

    // The stand-in has no icon to download: the view is left as it is.
    public void downloadAndDisplayImage(Context context, ImageView imageView, String url) {
    }

    public String getIconURL() {
        return "";
    }

    public String getAdTitle() {
        return "Test ad " + placementId;
    }

    public String getStoreRating() {
        return "4.5";
    }

    public String getAdDescription() {
        return "Test ad description for " + placementId;
    }

    public void setMediaView(MediaView mediaView) {
    }

    /**
     * Registers nothing, so taps on the view never reach the ad, unlike Appnext.
     */
    public void registerClickableViews(View view) {
    }

    public void setNativeAdView(NativeAdView view) {
    }
}

// Stand-in for the Facebook Audience Network SDK, whose ads cannot be had here: only what the app calls.
// An ad loads when its placement id is not empty, with test texts that name it; callbacks come later on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (placementId != null && !placementId.isEmpty()) {
                    listener.onAdLoaded(NativeAd.this);
                } else {
                    listener.onError(NativeAd.this, new AdError());
                }
            }
        });
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return "Test advertiser " + placementId;
    }

    public String getAdBodyText() {
        return "Test ad body for " + placementId;
    }

    public String getAdSocialContext() {
        return "Test social context";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /**
     * Registers nothing, so onAdClicked and onLoggingImpression never come, unlike Audience
     * Network.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
    }
}

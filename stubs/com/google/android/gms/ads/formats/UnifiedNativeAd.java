// Stand-in for the Google Mobile Ads SDK, whose ads cannot be had here: only what the app calls, under the SDK's names.
package com.google.android.gms.ads.formats;

// The native ad, with test texts that name its unit id.
public class UnifiedNativeAd {
    private final String adUnitId;

    public UnifiedNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Test headline " + adUnitId;
    }

    public String getBody() {
        return "Test ad body for " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    // The listener of AdLoader.Builder.forUnifiedNativeAd, called when a native ad has loaded.
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}

// Stand-in for the Google Mobile Ads SDK, whose ads cannot be had here: only what the app calls, under the SDK's names.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

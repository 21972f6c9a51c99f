// Stand-in for the Google Mobile Ads SDK, which cannot be had here: only what the app calls, under the names it calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

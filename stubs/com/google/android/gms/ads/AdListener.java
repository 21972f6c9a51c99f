// Stand-in for the Google Mobile Ads SDK, which cannot be had here: only what the app calls, under the names it calls.
package com.google.android.gms.ads;

// B() is called when the ad is closed, P() when it has loaded, onAdFailedToLoad(int) when it fails.
public abstract class AdListener {
    public void B() {
    }

    public void P() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

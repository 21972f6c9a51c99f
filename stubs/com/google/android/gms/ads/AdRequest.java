// Stand-in for the Google Mobile Ads SDK, which cannot be had here: only what the app calls, under the names it calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

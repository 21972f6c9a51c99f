// Stand-in for the Google Mobile Ads SDK, whose ads cannot be had here: only what the app calls, under the SDK's names.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * Ignores the id, unlike the SDK, which marks that device for test ads.
         */
        public Builder addTestDevice(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stand-in for Google Play Services' AdRequest: an empty request, since the stand-in ads never go to the network.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            // Every stand-in request is a test request already.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

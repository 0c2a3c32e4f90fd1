// Stand-in for Google Play Services' InterstitialAd: logs each load and never has an ad to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        // No ad is fetched, so the unit id is not needed.
    }

    public void loadAd(AdRequest request) {
        Log.i("InterstitialAd", "loadAd");
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}

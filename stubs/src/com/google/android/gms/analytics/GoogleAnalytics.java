// Stand-in for Google Play Services' GoogleAnalytics: hands out trackers that only log.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * The config resource is ignored here.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}

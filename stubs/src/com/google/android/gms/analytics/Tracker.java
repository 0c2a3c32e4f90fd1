// Stand-in for Google Play Services' analytics Tracker: logs each screen view instead of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private String screenName;

    Tracker() {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        if ("screenview".equals(params.get("&t"))) {
            Log.i("Tracker", String.valueOf(screenName));
        }
    }
}

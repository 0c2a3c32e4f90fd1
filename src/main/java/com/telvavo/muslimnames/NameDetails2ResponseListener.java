/*
 * Volley success callback for the next-page request: it clears the busy spinner, logs the reply
 * and passes it to the activity to parse and append.
 */
package com.telvavo.muslimnames;

import android.view.View;

class NameDetails2ResponseListener implements com.android.volley.Response.Listener
{
    final NameDetails2Activity activity;

    NameDetails2ResponseListener(NameDetails2Activity activity) {
        this.activity = activity;
    }

    public void onResponse(Object response)
    {
        handleResponse((String) response);
    }

    public void handleResponse(String strResponse)
    {
        // The spinner is hidden before parsing, so the busy guard lifts even when the reply fails
        // to parse.
        activity.progressBar.setVisibility(View.GONE);

        System.out.println("Response: " + strResponse);
        activity.parseNamesResponse(strResponse);
    }
}

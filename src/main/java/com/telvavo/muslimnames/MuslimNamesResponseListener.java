/*
 * Volley success callback for the startup request: it hands the raw string to the activity and
 * then logs it.
 */
package com.telvavo.muslimnames;

class MuslimNamesResponseListener implements com.android.volley.Response.Listener
{
    final MuslimNamesActivity activity;

    MuslimNamesResponseListener(MuslimNamesActivity activity) {
        this.activity = activity;
    }

    public void onResponse(Object response)
    {
        handleResponse((String) response);
    }

    public void handleResponse(String strResponse)
    {
        // The activity does all the parsing; this listener only forwards the string.
        activity.handleResponse(strResponse);
        System.out.println("Response: " + strResponse);
    }
}

/*
 * Volley error callback for the startup names request: it prints the error and then moves on to
 * the main activity in every case.
 */
package com.telvavo.muslimnames;

import com.android.volley.VolleyError;

class MuslimNamesErrorListener implements com.android.volley.Response.ErrorListener
{
    final MuslimNamesActivity activity;

    MuslimNamesErrorListener(MuslimNamesActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error)
    {
        if ((error instanceof com.android.volley.NoConnectionError)) {
        }
        System.out.println(error.toString());
        // The app is not left waiting after a failed request, because navigation runs for every
        // error type.
        activity.openMainActivity();
    }
}

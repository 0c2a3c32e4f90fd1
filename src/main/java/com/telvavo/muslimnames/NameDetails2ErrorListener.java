/*
 * Volley error callback for the next-page request: it always clears the busy spinner and alerts
 * only for errors other than NoConnectionError.
 */
package com.telvavo.muslimnames;

import android.view.View;

import com.android.volley.VolleyError;

class NameDetails2ErrorListener implements com.android.volley.Response.ErrorListener
{
    final NameDetails2Activity activity;

    NameDetails2ErrorListener(NameDetails2Activity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error)
    {
        activity.progressBar.setVisibility(View.GONE);
        // With no connection, the failure is silent and the user can simply tap next again.
        if (!(error instanceof com.android.volley.NoConnectionError)) {
            activity.showAlert(AppSettings.WARNING_TITLE, error.toString(), true);
        }
    }
}

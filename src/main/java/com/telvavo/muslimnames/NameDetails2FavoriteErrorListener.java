/*
 * Volley error handler for the favorite toggle in NameDetails2Activity: it hides the activity's
 * progress bar, then shows a warning alert with the fixed no-internet message for a
 * NoConnectionError, or with the error's own text for any other error.
 */
package com.telvavo.muslimnames;

import android.view.View;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class NameDetails2FavoriteErrorListener implements Response.ErrorListener
{
    final NameDetails2Activity activity;

    NameDetails2FavoriteErrorListener(NameDetails2Activity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error)
    {
        activity.progressBar.setVisibility(View.GONE);
        if (error instanceof NoConnectionError) {
            activity.showAlert(AppSettings.WARNING_TITLE, AppSettings.NO_INTERNET_MESSAGE, true);
        } else {
            activity.showAlert(AppSettings.WARNING_TITLE, error.toString(), true);
        }
    }
}

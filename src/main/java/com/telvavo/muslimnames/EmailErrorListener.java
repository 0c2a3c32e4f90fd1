/*
 * Volley error callback for the email send request: it restores the send button and shows an
 * alert, using a fixed no-internet message for NoConnectionError.
 */
package com.telvavo.muslimnames;

import android.view.View;

import com.android.volley.VolleyError;

class EmailErrorListener implements com.android.volley.Response.ErrorListener
{
    final EmailActivity activity;

    EmailErrorListener(EmailActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error)
    {
        // Hides the spinner and brings the send button back first, so the user can retry whatever
        // the error was.
        activity.progressBar.setVisibility(View.GONE);
        activity.sendEmailButton.setVisibility(View.VISIBLE);
        if ((error instanceof com.android.volley.NoConnectionError)) {
            activity.showAlert(AppSettings.WARNING_TITLE, AppSettings.NO_INTERNET_MESSAGE, true);
        }
        else
        {
            activity.showAlert(AppSettings.WARNING_TITLE, error.getMessage(), true);
        }
    }
}

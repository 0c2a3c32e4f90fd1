/*
 * Volley error handler for NameDetailsActivity's favorite request. It hides the progress bar and
 * makes the favorite button visible again, then shows a warning alert with the fixed no-internet
 * message for a NoConnectionError, or with the error's own text for any other error.
 */
package com.telvavo.muslimnames;

import android.view.View;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class NameDetailsFavoriteErrorListener implements Response.ErrorListener
{
    final NameDetailsActivity activity;

    NameDetailsFavoriteErrorListener(NameDetailsActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error)
    {
        activity.progressBar.setVisibility(View.GONE);
        activity.addFavoriteButton.setVisibility(View.VISIBLE);
        if (error instanceof NoConnectionError) {
            activity.showAlert(AppSettings.WARNING_TITLE, AppSettings.NO_INTERNET_MESSAGE, true);
        } else {
            activity.showAlert(AppSettings.WARNING_TITLE, error.toString(), true);
        }
    }
}

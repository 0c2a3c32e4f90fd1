/*
 * Handles a failed add or remove favourite request: dismisses the fragment's progress dialog if it
 * is showing, then shows a no-internet alert for a NoConnectionError and a generic try-again alert
 * for any other error.
 */
package com.telvavo.namelists;

import com.telvavo.muslimnames.AppSettings;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class FavoriteToggleErrorListener implements Response.ErrorListener {
    final NamesListFragment fragment;

    FavoriteToggleErrorListener(NamesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }

        if (error instanceof NoConnectionError) {
            fragment.showAlert(AppSettings.WARNING_TITLE, AppSettings.NO_INTERNET_MESSAGE, true);
        } else {
            fragment.showAlert("Something Went Wrong", "Please Try Again", true);
        }
    }
}

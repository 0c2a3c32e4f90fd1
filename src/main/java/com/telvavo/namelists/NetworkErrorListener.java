/*
 * Volley error handler for list loads. It hides the spinner and clears requestInFlight so another
 * load can start. It then shows the no-internet panel for a missing connection, or an alert with
 * the error text for any other error.
 */
package com.telvavo.namelists;

import android.view.View;

import com.telvavo.muslimnames.AppSettings;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class NetworkErrorListener implements Response.ErrorListener {
    final NamesListFragment owner;

    NetworkErrorListener(NamesListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.progressBar.setVisibility(View.GONE);
        owner.requestInFlight = false;
        if (error instanceof NoConnectionError) {
            owner.noInternetLayout.setVisibility(View.VISIBLE);
        } else {
            owner.showAlert(AppSettings.WARNING_TITLE, error.toString(), true);
        }

    }
}

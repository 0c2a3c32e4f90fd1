/*
 * Handles a failed search request for the search screen. It hides the progress dialog if one is
 * showing, clears the owner's loading flag, and then either reveals the no-internet panel or shows
 * the error in an alert.
 */
package com.telvavo.namelists;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.telvavo.muslimnames.AppSettings;

class ConnectionErrorListener implements Response.ErrorListener {

    final SearchFragment owner;

    ConnectionErrorListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }

        owner.loading = false;

        // A missing connection gets the in-page panel, where ViewHidingClickListener offers a
        // retry. Any other failure shows the text of volleyError.toString().
        if (volleyError instanceof NoConnectionError) {
            owner.noInternetLayout.setVisibility(View.VISIBLE);
        } else {
            owner.showAlert(AppSettings.WARNING_TITLE, volleyError.toString(), true);
        }
    }
}

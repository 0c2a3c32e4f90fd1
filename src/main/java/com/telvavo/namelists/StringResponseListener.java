/*
 * Handles a successful search reply. It closes any showing progress dialog, hides a no-internet
 * panel left from an earlier failure, and passes the raw text to parseSearchResponse.
 */
package com.telvavo.namelists;

import android.view.View;

import com.android.volley.Response;

class StringResponseListener implements Response.Listener<String> {

    final SearchFragment owner;

    StringResponseListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }

        owner.noInternetLayout.setVisibility(View.GONE);

        owner.parseSearchResponse(response);
        // Cleared only after parsing, so the owner stays marked as loading while the results are
        // handled.
        owner.loading = false;
    }
}

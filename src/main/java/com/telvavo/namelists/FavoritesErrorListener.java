/*
 * Handles a failed favourites fetch: hides the progress bar and clears loading so that retry can
 * start a new fetch, then shows the no-internet layout for a NoConnectionError and an alert with
 * the error text for any other error.
 */
package com.telvavo.namelists;

import android.view.View;

import com.telvavo.muslimnames.AppSettings;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class FavoritesErrorListener implements Response.ErrorListener {
    final FavoriteListFragment fragment;

    FavoritesErrorListener(FavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.loading = false;
        if (error instanceof NoConnectionError) {
            fragment.noInternetLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.showAlert(AppSettings.WARNING_TITLE, error.toString(), true);
        }
    }
}

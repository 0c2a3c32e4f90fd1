/*
 * Handles a successful favourites fetch: hides the progress bar, hands the body to parseFavorites,
 * then clears loading and hides the no-internet layout.
 */
package com.telvavo.namelists;

import android.view.View;

import com.android.volley.Response;

class FavoritesResponseListener implements Response.Listener {
    final FavoriteListFragment fragment;

    FavoritesResponseListener(FavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.parseFavorites(response);
        // Cleared whatever the reply's status, so a failed parse still allows a new fetch.
        fragment.loading = false;
        fragment.noInternetLayout.setVisibility(View.GONE);
    }
}

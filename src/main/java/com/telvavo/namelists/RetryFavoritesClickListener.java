/*
 * Try-again handler that hides the no-internet layout and asks the favourites fragment to fetch
 * again, which does nothing while a fetch is already running.
 */
package com.telvavo.namelists;

import android.view.View;

class RetryFavoritesClickListener implements View.OnClickListener {
    final FavoriteListFragment fragment;

    RetryFavoritesClickListener(FavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.noInternetLayout.setVisibility(View.GONE);
        fragment.loadFavorites();
    }
}

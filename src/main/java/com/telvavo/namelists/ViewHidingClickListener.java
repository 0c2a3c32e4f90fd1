/*
 * Retry action for the no-internet panel. It hides the panel and repeats the search with the
 * keyword kept in the owner's searchState.
 */
package com.telvavo.namelists;

import android.view.View;

class ViewHidingClickListener implements View.OnClickListener {

    final SearchFragment owner;

    ViewHidingClickListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.noInternetLayout.setVisibility(View.GONE);
        owner.requestSearch(owner.searchState.keyword);
    }

}

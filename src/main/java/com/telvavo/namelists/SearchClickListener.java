/*
 * Forwards the first search button's click to onSearchClick, which checks the clicked view's tag
 * to pick an input field.
 */
package com.telvavo.namelists;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SearchFragment owner;

    SearchClickListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onSearchClick(view);
    }
}

/*
 * Forwards the second search button's click to onSearchClick, which reads the second field only
 * when the clicked view is tagged "2".
 */
package com.telvavo.namelists;

import android.view.View;

class SearchSecondClickListener implements View.OnClickListener {
    final SearchFragment owner;

    SearchSecondClickListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onSearchClick(view);
    }
}

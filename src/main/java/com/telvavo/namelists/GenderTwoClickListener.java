/*
 * Click handler for the second gender tab: it sets the search gender to AppSettings.TYPE_SUCCESS,
 * restarts paging at page zero, updates the tabs and reloads the list with true.
 */
package com.telvavo.namelists;

import android.view.View;

import com.telvavo.muslimnames.AppSettings;

class GenderTwoClickListener implements View.OnClickListener {
    final NamesListFragment owner;

    GenderTwoClickListener(NamesListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.searchState.gender = AppSettings.TYPE_SUCCESS;
        owner.searchState.pageNo = 0;
        owner.updateTabs();
        owner.loadNames(true);
    }
}

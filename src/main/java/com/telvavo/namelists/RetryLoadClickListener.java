/*
 * Try-again handler that hides the no-internet panel and repeats loadNames with the owner's
 * current refreshing flag.
 */
package com.telvavo.namelists;

import android.view.View;

class RetryLoadClickListener implements View.OnClickListener {
    final NamesListFragment owner;

    RetryLoadClickListener(NamesListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.noInternetLayout.setVisibility(View.GONE);
        owner.loadNames(owner.refreshing);
    }
}

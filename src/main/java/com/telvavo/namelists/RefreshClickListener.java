/*
 * Click handler that only calls the owner's openAToZ, exactly as ReloadClickListener does.
 */
package com.telvavo.namelists;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final NamesListFragment owner;

    RefreshClickListener(NamesListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.openAToZ();
    }
}

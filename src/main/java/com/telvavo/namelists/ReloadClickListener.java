/*
 * Click handler that only calls the owner's openAToZ, exactly as RefreshClickListener does.
 */
package com.telvavo.namelists;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final NamesListFragment owner;

    ReloadClickListener(NamesListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.openAToZ();
    }
}

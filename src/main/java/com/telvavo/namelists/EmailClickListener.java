/*
 * Opens EmailActivity from the favourites fragment's host activity when its email button is
 * tapped; the intent carries no extras.
 */
package com.telvavo.namelists;

import android.content.Intent;
import android.view.View;

import com.telvavo.muslimnames.EmailActivity;

class EmailClickListener implements View.OnClickListener {
    final FavoriteListFragment fragment;

    EmailClickListener(FavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Open Email
        Intent intent = new Intent(fragment.getActivity(), EmailActivity.class);
        fragment.startActivity(intent);
    }
}

/*
 * Forwards a tap on the dashboard's favorites area to the host's showFavorites. Once the fragment
 * is detached and its listener cleared, the tap does nothing.
 */
package com.telvavo.namelists;

import android.view.View;

class FavoritesClickListener implements View.OnClickListener
{

    final DashboardFragment fragment;

    FavoritesClickListener(final DashboardFragment df) {
        fragment = df;
    }

    @Override
    public void onClick(View v)
    {
        if (fragment.listener != null) {
            fragment.listener.showFavorites();
        }
    }

}

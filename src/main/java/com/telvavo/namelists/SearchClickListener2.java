/*
 * Forwards a tap on the dashboard's search area to the host's showSearch. The tap is skipped once
 * the fragment is detached and its listener is null.
 */
package com.telvavo.namelists;

import android.view.View;

class SearchClickListener2 implements View.OnClickListener {

    final DashboardFragment fragment;

    SearchClickListener2(final DashboardFragment df) {
        fragment = df;
    }

    @Override
    public void onClick(View v) {
        if(fragment.listener!=null) {
            fragment.listener.showSearch();
        }
    }

}

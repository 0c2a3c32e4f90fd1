/*
 * Switches the dashboard to the boys' tab when that tab is tapped. It restyles both tab views to
 * the selected and unselected look, sets the fragment's shared isBoy flag, and rebuilds the letter
 * keyboard in boys' colors.
 */
package com.telvavo.namelists;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.telvavo.muslimnames.R;

class BoysTabClickListener implements View.OnClickListener {

    final DashboardFragment fragment;

    BoysTabClickListener(final DashboardFragment df) {
        fragment = df;
    }

    @Override
    public void onClick(View v) {
        // This styling mirrors the isBoy branches in DashboardFragment.setupTabs, so a tap and a
        // fresh start look the same.
        fragment.boysTab.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.textColorWhite));
        fragment.girlsTab.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.textColorGray));
        fragment.boysTab.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.mn_maintab_boy, 0, 0, 0);
        fragment.girlsTab.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.mn_maintab_girl_inactive, 0, 0, 0);
        fragment.boysTab.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.boysTabSeletedColor));
        fragment.girlsTab.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.tabNonSelectedColor));

        // Each letter key reads this flag when it is tapped, so later taps open boys' lists.
        fragment.isBoy = true;
        fragment.buildBoysKeyboard();

    }

}

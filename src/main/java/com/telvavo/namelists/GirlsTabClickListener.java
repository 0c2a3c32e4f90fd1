/*
 * Switches the dashboard to the girls' tab when that tab is tapped. Both tabs get the reverse of
 * BoysTabClickListener's styling, the shared isBoy flag is cleared, and the letter keyboard is
 * rebuilt in girls' colors. This styling must stay in step with setupTabs so a tap and a fresh
 * start look alike.
 */
package com.telvavo.namelists;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.telvavo.muslimnames.R;

class GirlsTabClickListener implements View.OnClickListener {

    final DashboardFragment fragment;

    GirlsTabClickListener(final DashboardFragment df) {
        fragment = df;
    }

    @Override
    public void onClick(View v) {
        fragment.boysTab.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.textColorGray));
        fragment.girlsTab.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.textColorWhite));
        fragment.boysTab.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.mn_maintab_boy_inactive, 0, 0, 0);
        fragment.girlsTab.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.mn_maintab_girl, 0, 0, 0);
        fragment.boysTab.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.tabNonSelectedColor));
        fragment.girlsTab.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.girlsTabSeletedColor));

        // Later letter taps read this flag and open girls' lists.
        fragment.isBoy = false;
        fragment.buildGirlsKeyboard();
    }

}

/*
 * Click handler that opens the search screen through the main activity.
 */
package com.telvavo.muslimnames;

import android.view.View;

class MainFirstButtonListener implements View.OnClickListener {
    final MainActivity activity;
    MainFirstButtonListener(MainActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v)
    {
        activity.showSearch();
    }
}

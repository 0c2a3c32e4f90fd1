/*
 * Click handler that opens the favorites screen through the main activity.
 */
package com.telvavo.muslimnames;

import android.view.View;

class MainSecondButtonListener implements View.OnClickListener {
    final MainActivity activity;
    MainSecondButtonListener(MainActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v)
    {
        activity.showFavorites();
    }
}

/*
 * Handler for the Ok button of BaseActivity alerts. Its body is empty, so pressing Ok only
 * dismisses the dialog, as AlertDialog does for its buttons.
 */
package com.telvavo.muslimnames;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    OkClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}

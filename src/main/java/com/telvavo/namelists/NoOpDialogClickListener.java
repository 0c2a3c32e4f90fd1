/*
 * Dialog button handler whose click does nothing. An AlertDialog closes itself when one of its
 * buttons is pressed.
 */
package com.telvavo.namelists;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    final BaseFragment fragment;

    NoOpDialogClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}

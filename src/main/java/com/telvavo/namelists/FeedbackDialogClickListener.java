/*
 * Handles the Ok button of the feedback success dialog. It closes the dialog and asks the host to
 * show the dashboard, passing the contact fragment's tag.
 */
package com.telvavo.namelists;

import android.content.DialogInterface;

class FeedbackDialogClickListener implements DialogInterface.OnClickListener {

    final FeedbackResponseListener parent;

    FeedbackDialogClickListener(FeedbackResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.fragment.listener.showDashboard(parent.fragment.getTag());
    }
}

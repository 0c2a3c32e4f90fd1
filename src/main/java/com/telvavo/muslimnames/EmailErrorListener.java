package com.telvavo.muslimnames;

import android.view.View;

import com.a.a.aa;

class EmailErrorListener implements com.a.a.u
{
    final EmailActivity activity;

    EmailErrorListener(EmailActivity activity) {
        this.activity = activity;
    }

    public void a(aa error)
    {
        activity.progressBar.setVisibility(View.GONE);
        activity.sendEmailButton.setVisibility(View.VISIBLE);
        if ((error instanceof com.a.a.n)) {
            activity.showAlert(AppSettings.WARNING_TITLE, AppSettings.NO_INTERNET_MESSAGE, true);
        }
        else
        {
            activity.showAlert(AppSettings.WARNING_TITLE, error.getMessage(), true);
        }
    }
}

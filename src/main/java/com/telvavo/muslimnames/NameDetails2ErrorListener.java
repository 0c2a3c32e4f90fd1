package com.telvavo.muslimnames;

import android.view.View;

import com.a.a.aa;

class NameDetails2ErrorListener implements com.a.a.u
{
    final NameDetails2Activity activity;

    NameDetails2ErrorListener(NameDetails2Activity activity) {
        this.activity = activity;
    }

    public void a(aa error)
    {
        activity.progressBar.setVisibility(View.GONE);
        if (!(error instanceof com.a.a.n)) {
            activity.showAlert(AppSettings.WARNING_TITLE, error.toString(), true);
        }
    }
}

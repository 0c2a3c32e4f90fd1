package com.telvavo.namelists;

import com.a.a.aa;
import com.a.a.n;
import com.a.a.u;
import com.telvavo.muslimnames.AppSettings;

class FeedbackErrorListener implements u {

    final ContactUsFragment fragment;

    FeedbackErrorListener(ContactUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(aa volleyError) {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }

        if (volleyError instanceof n) {
            fragment.showAlert(AppSettings.WARNING_TITLE, AppSettings.NO_INTERNET_MESSAGE, true);
        } else {
            fragment.showAlert(AppSettings.WARNING_TITLE, volleyError.getMessage(), true);
        }
    }

}

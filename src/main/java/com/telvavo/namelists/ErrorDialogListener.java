package com.telvavo.namelists;

import com.a.a.aa;
import com.a.a.n;
import com.a.a.u;
import com.telvavo.muslimnames.AppSettings;

class ErrorDialogListener implements u {

    final SearchFragment owner;

    ErrorDialogListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(aa volleyError) {
        if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }

        if (volleyError instanceof n) {
            owner.showAlert(AppSettings.WARNING_TITLE, AppSettings.NO_INTERNET_MESSAGE, true);
        } else {
            owner.showAlert(AppSettings.WARNING_TITLE, volleyError.getMessage(), true);
        }
    }

}

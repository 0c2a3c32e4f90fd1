package com.telvavo.namelists;

import android.view.View;

import com.a.a.aa;
import com.a.a.n;
import com.a.a.u;
import com.telvavo.muslimnames.AppSettings;

class ConnectionErrorListener implements u {

    final SearchFragment owner;

    ConnectionErrorListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(aa volleyError) {
        if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }

        owner.loading = false;

        if (volleyError instanceof n) {
            owner.noInternetLayout.setVisibility(View.VISIBLE);
        } else {
            owner.showAlert(AppSettings.WARNING_TITLE, volleyError.toString(), true);
        }
    }
}

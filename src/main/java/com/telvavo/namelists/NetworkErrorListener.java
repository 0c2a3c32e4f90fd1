package com.telvavo.namelists;

import android.view.View;

import com.telvavo.muslimnames.AppSettings;

class NetworkErrorListener implements com.a.a.u {
    final NamesListFragment owner;

    NetworkErrorListener(NamesListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.a.a.aa error) {
        owner.progressBar.setVisibility(View.GONE);
        owner.requestInFlight = false;
        if (error instanceof com.a.a.n) {
            owner.noInternetLayout.setVisibility(View.VISIBLE);
        } else {
            owner.showAlert(AppSettings.WARNING_TITLE, error.toString(), true);
        }

    }
}

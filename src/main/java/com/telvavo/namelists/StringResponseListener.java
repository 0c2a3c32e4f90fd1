package com.telvavo.namelists;

import android.view.View;

import com.a.a.v;

class StringResponseListener implements v<String> {

    final SearchFragment owner;

    StringResponseListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(String response) {
        if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }

        owner.noInternetLayout.setVisibility(View.GONE);

        owner.parseSearchResponse(response);
        owner.loading = false;
    }
}

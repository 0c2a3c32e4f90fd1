/*
 * Handles a failed request from the search screen by closing any showing progress dialog and
 * raising a warning alert. A NoConnectionError shows the app's fixed no-internet message, and
 * other errors show the error's own message. Unlike ConnectionErrorListener, it leaves the loading
 * flag and the no-internet panel unchanged.
 */
package com.telvavo.namelists;

import com.android.volley.VolleyError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.telvavo.muslimnames.AppSettings;

class ErrorDialogListener implements Response.ErrorListener {

    final SearchFragment owner;

    ErrorDialogListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }

        if (volleyError instanceof NoConnectionError) {
            owner.showAlert(AppSettings.WARNING_TITLE, AppSettings.NO_INTERNET_MESSAGE, true);
        } else {
            owner.showAlert(AppSettings.WARNING_TITLE, volleyError.getMessage(), true);
        }
    }

}

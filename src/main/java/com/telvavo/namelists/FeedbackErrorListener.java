/*
 * Handles a failed feedback submission from the contact form by dismissing the progress dialog
 * when it is showing and then warning the user. A NoConnectionError shows the app's no-internet
 * message, and any other error shows its own message. The form fields are not cleared, so the user
 * can submit again.
 */
package com.telvavo.namelists;

import com.android.volley.VolleyError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.telvavo.muslimnames.AppSettings;

class FeedbackErrorListener implements Response.ErrorListener {

    final ContactUsFragment fragment;

    FeedbackErrorListener(ContactUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }

        if (volleyError instanceof NoConnectionError) {
            fragment.showAlert(AppSettings.WARNING_TITLE, AppSettings.NO_INTERNET_MESSAGE, true);
        } else {
            fragment.showAlert(AppSettings.WARNING_TITLE, volleyError.getMessage(), true);
        }
    }

}

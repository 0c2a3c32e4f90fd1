/*
 * Handles the server reply to a feedback submission. After closing the progress dialog, it parses
 * the JSON. Status 0 opens a success alert whose text is the pageHeader value of the response
 * object, and its Ok button returns to the dashboard. Any other status passes the internal and
 * public error messages to showMessage, and a parse error or missing key shows the exception
 * message in a warning alert.
 */
package com.telvavo.namelists;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.telvavo.muslimnames.AppSettings;
import com.telvavo.util.CommonUtils;
import com.telvavo.util.JsonKeys;

import org.json.JSONObject;

class FeedbackResponseListener implements Response.Listener<String> {

    /**
     * FeedbackDialogClickListener reads this field through the listener to reach the host.
     */
    final ContactUsFragment fragment;

    FeedbackResponseListener(ContactUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }

        System.out.println("Response: "+response);

        try
        {
            JSONObject jobj = new JSONObject(response);
            int status = jobj.getInt(JsonKeys.status);

            if(status==0) {
                JSONObject responseData = jobj.getJSONObject(JsonKeys.response);

                // The dialog is not cancelable, so Ok is the only way to close it, and closing it
                // always leads to the dashboard.
                new AlertDialog.Builder(fragment.getActivity())
                        .setTitle(AppSettings.SUCCESS_TITLE)
                        .setCancelable(false)
                        .setMessage(
                                CommonUtils.optString(responseData, JsonKeys.pageHeader, ""))
                        .setPositiveButton(
                                "Ok", new FeedbackDialogClickListener(this))
                        .create()
                        .show();


            }
            else
            {
                fragment.showMessage(
                        CommonUtils.optString(jobj, JsonKeys.errorMsg, ""),
                        CommonUtils.optString(jobj, JsonKeys.errorMsgPublic, ""));
            }

        } catch (Exception e) {
            fragment.showAlert(AppSettings.WARNING_TITLE, e.getMessage(), true);
            e.printStackTrace();
        }
    }
}

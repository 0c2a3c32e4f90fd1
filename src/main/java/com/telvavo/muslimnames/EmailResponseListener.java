/*
 * Volley success callback for the email request: it restores the send UI, parses the JSON reply,
 * closes the email screen on success and alerts on failure.
 */
package com.telvavo.muslimnames;

import android.view.View;

import org.json.JSONObject;

import com.telvavo.util.CommonUtils;
import com.telvavo.util.JsonKeys;

class EmailResponseListener implements com.android.volley.Response.Listener
{
    final EmailActivity activity;

    EmailResponseListener(EmailActivity activity) {
        this.activity = activity;
    }

    public void onResponse(Object response)
    {
        handleResponse((String) response);
    }

    public void handleResponse(String strResponse)
    {
        // UI is restored before parsing, so the button comes back even if the reply is malformed.
        activity.progressBar.setVisibility(View.GONE);
        activity.sendEmailButton.setVisibility(View.VISIBLE);
        try{
            JSONObject jsonObject = new JSONObject(strResponse);
            int status = jsonObject.getInt(JsonKeys.status);
            // A status of 0 counts as success; any other value is shown to the user as an error.
            if(status == 0)
            {
                // throws into the catch block when the response object is missing
                jsonObject.getJSONObject(JsonKeys.response);
                activity.finish();
            }
            else
            {
                // Both error texts default to "" when absent; showMessage shows the public one
                // when it is non-empty and otherwise the internal one.
                String err = CommonUtils.optString(jsonObject, JsonKeys.errorMsg, "");
                String errMsg = CommonUtils.optString(jsonObject, JsonKeys.errorMsgPublic, "");
                activity.showMessage(err, errMsg);
            }
        }catch (Exception ex){
            // Any parse failure, including a missing "response" object on success, ends here as an
            // alert with the exception message.
            activity.showAlert(AppSettings.WARNING_TITLE, ex.getMessage(), true);
            ex.printStackTrace();
        }
    }
}

/*
 * POST form for the email request; Volley reads getParams to build the form body, sending the app
 * secret, the device id stored by FavoritesStore, and the name and addresses given to the
 * constructor.
 */
package com.telvavo.muslimnames;

import java.util.HashMap;
import java.util.Map;

import com.telvavo.model.FavoritesStore;

class EmailRequest extends com.android.volley.toolbox.StringRequest
{
    final EmailActivity activity;
    final String emailSender;
    final String emailRecipient;
    final String fullName;

    EmailRequest(EmailActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errListener, String fullName, String emailSender, String emailRecipient) {
        super(method, url, listener, errListener);
        this.activity = activity;
        this.fullName = fullName;
        this.emailSender = emailSender;
        this.emailRecipient = emailRecipient;
    }

    protected Map getParams() {
        Map params = new HashMap();

        params.put("appSecret", AppSettings.getInstance().getAppSecret() );
        // The stored device id is read from local storage each time the body is built, rather than
        // being passed in.
        params.put("engineDeviceId", FavoritesStore.getInstance().loadStoredValue(activity) );
        params.put("fullName", fullName);
        params.put("emailSender", emailSender);
        params.put("emailRecipient", emailRecipient);

        return params;
    }
}

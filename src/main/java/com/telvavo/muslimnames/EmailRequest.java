package com.telvavo.muslimnames;

import java.util.HashMap;
import java.util.Map;

import com.telvavo.model.FavoritesStore;

class EmailRequest extends com.a.a.a.o
{
    final EmailActivity activity;
    final String emailSender;
    final String emailRecipient;
    final String fullName;

    EmailRequest(EmailActivity activity, int method, String url, com.a.a.v listener, com.a.a.u errListener, String fullName, String emailSender, String emailRecipient) {
        super(method, url, listener, errListener);
        this.activity = activity;
        this.fullName = fullName;
        this.emailSender = emailSender;
        this.emailRecipient = emailRecipient;
    }

    protected Map a() {
        Map params = new HashMap();

        params.put("appSecret", AppSettings.getInstance().getAppSecret() );
        params.put("engineDeviceId", FavoritesStore.getInstance().loadStoredValue(activity) );
        params.put("fullName", fullName);
        params.put("emailSender", emailSender);
        params.put("emailRecipient", emailRecipient);

        return params;
    }
}

package com.telvavo.namelists;

import com.a.a.a.o;
import com.a.a.u;
import com.a.a.v;
import com.telvavo.model.FavoritesStore;
import com.telvavo.muslimnames.AppSettings;

import java.util.HashMap;
import java.util.Map;

class FeedbackRequest extends o {

    final ContactUsFragment contactFragment;
    final String name;
    final String email;
    final String message;

    FeedbackRequest(
            ContactUsFragment contactFragment, int method, String url, v listener, u errorListener,
            String contactName, String contactEmail, String contactMsg) {

        super(method, url, listener, errorListener);

        this.contactFragment = contactFragment;
        this.name = contactName;
        this.email = contactEmail;
        this.message = contactMsg;

    }

    @Override
    protected Map<String, String> a()
    {
        Map<String,String> params = new HashMap<String, String>();
        params.put("appSecret", AppSettings.getInstance().getAppSecret());
        params.put("engineDeviceId", FavoritesStore.getInstance().loadStoredValue(contactFragment.j()));
        params.put("name", name);
        params.put("email", email);
        params.put("messages", message);

        return params;
    }

}

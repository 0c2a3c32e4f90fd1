/*
 * Request from the search screen for one name's details. The name id is sent as a form parameter
 * together with the app secret and a device id. The id is loaded from FavoritesStore through the
 * owner's activity when Volley asks for the parameters, and the method and URL come from the
 * caller.
 */
package com.telvavo.namelists;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import com.telvavo.model.FavoritesStore;
import com.telvavo.muslimnames.AppSettings;

import java.util.HashMap;
import java.util.Map;

class NameDetailRequest2 extends StringRequest {

    final SearchFragment owner;
    final String nameId;

    NameDetailRequest2(
            SearchFragment owner, int method, String url, Response.Listener listener, Response.ErrorListener errorListener,
            String nameId) {

        super(method, url, listener, errorListener);

        this.owner = owner;
        this.nameId = nameId;

    }

    @Override
    protected Map<String, String> getParams()
    {
        Map<String,String> params = new HashMap<String, String>();
        params.put("appSecret",AppSettings.getInstance().getAppSecret());
        params.put("engineDeviceId",FavoritesStore.getInstance().loadStoredValue(owner.getActivity()));
        params.put("nameId",nameId);

        return params;
    }

}

/*
 * Volley POST request that carries the form fields appSecret, the stored device identifier and one
 * name id. Volley calls getParams when it builds the request body, so the device id is read from
 * preferences at that point, through the owner's activity.
 */
package com.telvavo.namelists;

import com.telvavo.model.FavoritesStore;
import com.telvavo.muslimnames.AppSettings;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class NameDetailRequest extends StringRequest {
    final NamesListFragment owner;
    final String nameId;

    NameDetailRequest(NamesListFragment owner, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String nameId) {
        super(method, url, listener, errorListener);
        this.owner = owner;

        this.nameId = nameId;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();

        params.put("appSecret", AppSettings.getInstance().getAppSecret());

        params.put("engineDeviceId", FavoritesStore.getInstance().loadStoredValue(owner.getActivity()));
        params.put("nameId", nameId);
        return params;
    }
}

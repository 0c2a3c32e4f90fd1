/*
 * String POST request for the favourites list. Its form body carries the app secret from
 * AppSettings and the device id read from FavoritesStore.
 */
package com.telvavo.namelists;

import com.telvavo.model.FavoritesStore;
import com.telvavo.muslimnames.AppSettings;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class FavoritesRequest extends StringRequest {
    final FavoriteListFragment fragment;

    FavoritesRequest(FavoriteListFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    // POST parameters of the request
    @Override
    protected Map getParams() {
        Map params = new HashMap();
        params.put("appSecret", AppSettings.getInstance().getAppSecret());
        // Looked up through the fragment's activity when Volley asks for the body, not when the
        // request is built.
        params.put("engineDeviceId", FavoritesStore.getInstance().loadStoredValue(fragment.getActivity()));
        return params;
    }
}

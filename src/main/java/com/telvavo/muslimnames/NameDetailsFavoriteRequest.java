/*
 * Volley string request for NameDetailsActivity's favorite toggle. Volley calls getParams when it
 * builds the body, which sends the app secret, the device id held in FavoritesStore, and the shown
 * entry's name under the nameId key.
 */
package com.telvavo.muslimnames;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.telvavo.model.FavoritesStore;

class NameDetailsFavoriteRequest extends StringRequest
{
    final NameDetailsActivity activity;

    NameDetailsFavoriteRequest(NameDetailsActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errListener) {
        super(method, url, listener, errListener);
        this.activity = activity;
    }

    protected Map getParams() {
        Map params = new HashMap();
        params.put("appSecret", AppSettings.getInstance().getAppSecret() );
        params.put("engineDeviceId", FavoritesStore.getInstance().loadStoredValue(activity) );
        params.put("nameId", activity.nameEntry.name);

        return params;
    }
}

/*
 * POST form for the startup request. When loadFavoriteState is true it sends device details for
 * registration; otherwise it sends only the device id already saved by FavoritesStore.
 */
package com.telvavo.muslimnames;

import java.util.HashMap;
import java.util.Map;

import com.telvavo.model.FavoritesStore;
import com.telvavo.util.DeviceInfo;

class MuslimNamesRequest extends com.android.volley.toolbox.StringRequest
{
    final MuslimNamesActivity activity;
    final boolean loadFavoriteState;

    MuslimNamesRequest(MuslimNamesActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errListener, boolean loadFavoriteState) {
        super(method, url, listener, errListener);
        this.activity = activity;
        this.loadFavoriteState = loadFavoriteState;
    }

    protected Map getParams() {
        Map params = new HashMap();

        params.put("appSecret", AppSettings.getInstance().getAppSecret() );
        // The flag picks between registering the device and identifying it by the stored id; the
        // two branches never send both kinds of field.
        if(loadFavoriteState){
            params.put("uniqueDeviceId", DeviceInfo.getDeviceId(activity) );
            params.put("deviceModel", DeviceInfo.getModel());
            params.put("deviceScreen", DeviceInfo.getScreenSize(activity));
            params.put("deviceOs", "Android");
            params.put("deviceOsVersion", DeviceInfo.getOsVersion());
            // City and country are fixed literals here and do not come from the device.
            params.put("deviceCity", "Dhaka");
            params.put("deviceCountryISO", "NA");
        } else  {
            params.put("engineDeviceId", FavoritesStore.getInstance().loadStoredValue(activity) );
        }

        return params;
    }
}

package com.telvavo.muslimnames;

import java.util.HashMap;
import java.util.Map;

import com.telvavo.model.FavoritesStore;
import com.telvavo.util.DeviceInfo;

class MuslimNamesRequest extends com.a.a.a.o
{
    final MuslimNamesActivity activity;
    final boolean loadFavoriteState;

    MuslimNamesRequest(MuslimNamesActivity activity, int method, String url, com.a.a.v listener, com.a.a.u errListener, boolean loadFavoriteState) {
        super(method, url, listener, errListener);
        this.activity = activity;
        this.loadFavoriteState = loadFavoriteState;
    }

    protected Map a() {
        Map params = new HashMap();

        params.put("appSecret", AppSettings.getInstance().getAppSecret() );
        if(loadFavoriteState){
            params.put("uniqueDeviceId", DeviceInfo.getDeviceId(activity) );
            params.put("deviceModel", DeviceInfo.getModel());
            params.put("deviceScreen", DeviceInfo.getScreenSize(activity));
            params.put("deviceOs", "Android");
            params.put("deviceOsVersion", DeviceInfo.getOsVersion());
            params.put("deviceCity", "Dhaka");
            params.put("deviceCountryISO", "NA");
        } else  {
            params.put("engineDeviceId", FavoritesStore.getInstance().loadStoredValue(activity) );
        }

        return params;
    }
}

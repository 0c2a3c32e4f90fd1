package com.telvavo.namelists;

import com.a.a.a.o;
import com.a.a.u;
import com.a.a.v;
import com.telvavo.model.FavoritesStore;
import com.telvavo.muslimnames.AppSettings;

import java.util.HashMap;
import java.util.Map;

class SearchRequest extends o {

    final SearchFragment owner;
    final String searchKey;

    SearchRequest(
            SearchFragment owner, int method, String url, v listener, u errorListener,
            String searchKey) {

        super(method, url, listener, errorListener);

        this.owner = owner;
        this.searchKey = searchKey;

    }

    @Override
    protected Map<String, String> a()
    {
        Map<String,String> params = new HashMap<String, String>();
        params.put("appSecret",AppSettings.getInstance().getAppSecret());
        params.put("engineDeviceId",FavoritesStore.getInstance().loadStoredValue(owner.j()));
        params.put("searchKey",searchKey);

        return params;
    }

}

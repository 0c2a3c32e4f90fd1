package com.telvavo.namelists;

import com.telvavo.model.FavoritesStore;
import com.telvavo.muslimnames.AppSettings;

import java.util.HashMap;
import java.util.Map;

class NameDetailRequest extends com.a.a.a.o {
    final NamesListFragment owner;
    final String nameId;

    NameDetailRequest(NamesListFragment owner, int method, String url, com.a.a.v listener, com.a.a.u errorListener, String nameId) {
        super(method, url, listener, errorListener);
        this.owner = owner;

        this.nameId = nameId;
    }

    @Override
    protected Map a() {
        Map params = new HashMap();

        params.put("appSecret", AppSettings.getInstance().getAppSecret());

        params.put("engineDeviceId", FavoritesStore.getInstance().loadStoredValue(owner.j()));
        params.put("nameId", nameId);
        return params;
    }
}

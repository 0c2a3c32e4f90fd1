package com.telvavo.namelists;

import com.telvavo.muslimnames.AppSettings;

import java.util.HashMap;
import java.util.Map;

class NameListRequest extends com.a.a.a.o {
    final NamesListFragment owner;

    NameListRequest(NamesListFragment owner, int method, String url, com.a.a.v listener, com.a.a.u errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
    }

    @Override
    protected Map a() {
        Map params = new HashMap();

        params.put("appSecret", AppSettings.getInstance().getAppSecret());
        params.put("gender", ""+owner.searchState.gender);
        params.put("az", owner.searchState.keyword);
        params.put("pageRecordLimit", ""+owner.searchState.pageRecordLimit);
        params.put("pageNo", ""+( owner.searchState.pageIndex + 1) );
        return params;
    }
}

/*
 * Volley POST request for one page of names. Its fields come from the owner's searchState at the
 * moment Volley builds the body, so changes made before that point are the ones sent.
 */
package com.telvavo.namelists;

import com.telvavo.muslimnames.AppSettings;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class NameListRequest extends StringRequest {
    final NamesListFragment owner;

    NameListRequest(NamesListFragment owner, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();

        params.put("appSecret", AppSettings.getInstance().getAppSecret());
        params.put("gender", ""+owner.searchState.gender);
        params.put("az", owner.searchState.letter);
        params.put("pageRecordLimit", ""+owner.searchState.pageRecordLimit);
        // searchState.pageNo counts from zero while the request counts from one; for example,
        // pageNo 0 sends "1".
        params.put("pageNo", ""+( owner.searchState.pageNo + 1) );
        return params;
    }
}

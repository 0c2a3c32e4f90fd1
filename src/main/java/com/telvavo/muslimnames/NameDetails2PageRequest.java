/*
 * POST form for the next page: it builds the app secret, gender, letter and page size from the
 * activity's search state and asks for the page after pageNo.
 */
package com.telvavo.muslimnames;

import java.util.HashMap;
import java.util.Map;

class NameDetails2PageRequest extends com.android.volley.toolbox.StringRequest
{
    final NameDetails2Activity activity;

    NameDetails2PageRequest(NameDetails2Activity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errListener) {
        super(method, url, listener, errListener);
        this.activity = activity;
    }

    protected Map getParams() {
        Map params = new HashMap();
        params.put("appSecret", AppSettings.getInstance().getAppSecret() );
        params.put("gender", "" + activity.searchState.gender );
        params.put("az", activity.searchState.letter);
        params.put("pageRecordLimit", "" + activity.searchState.pageRecordLimit);
        // Asks for one past the last loaded page; for example, pageNo 0 requests page 1.
        params.put("pageNo", "" + (activity.searchState.pageNo + 1));

        return params;
    }
}

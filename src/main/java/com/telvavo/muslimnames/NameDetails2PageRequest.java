package com.telvavo.muslimnames;

import java.util.HashMap;
import java.util.Map;

class NameDetails2PageRequest extends com.a.a.a.o
{
    final NameDetails2Activity activity;

    NameDetails2PageRequest(NameDetails2Activity activity, int method, String url, com.a.a.v listener, com.a.a.u errListener) {
        super(method, url, listener, errListener);
        this.activity = activity;
    }

    protected Map a() {
        Map params = new HashMap();
        params.put("appSecret", AppSettings.getInstance().getAppSecret() );
        params.put("gender", "" + activity.searchState.gender );
        params.put("az", activity.searchState.az);
        params.put("pageRecordLimit", "" + activity.searchState.pageRecordLimit);
        params.put("pageNo", "" + (activity.searchState.pageNo + 1));

        return params;
    }
}

package com.telvavo.muslimnames;

class MuslimNamesResponseListener implements com.a.a.v
{
    final MuslimNamesActivity activity;

    MuslimNamesResponseListener(MuslimNamesActivity activity) {
        this.activity = activity;
    }

    public void a(Object response)
    {
        handleResponse((String) response);
    }

    public void handleResponse(String strResponse)
    {
        activity.handleResponse(strResponse);
        System.out.println("Response: " + strResponse);
    }
}

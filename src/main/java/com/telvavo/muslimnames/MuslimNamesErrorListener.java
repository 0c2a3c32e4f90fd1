package com.telvavo.muslimnames;

import com.a.a.aa;

class MuslimNamesErrorListener implements com.a.a.u
{
    final MuslimNamesActivity activity;

    MuslimNamesErrorListener(MuslimNamesActivity activity) {
        this.activity = activity;
    }

    public void a(aa error)
    {
        if ((error instanceof com.a.a.n)) {
        }
        System.out.println(error.toString());
        activity.openMainActivity();
    }
}

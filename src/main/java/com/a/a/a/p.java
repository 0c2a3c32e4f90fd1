/*
 * Builds and starts a Volley request queue whose responses are cached on disk in a "volley" folder
 * under the app's cache directory. The caller may supply an HTTP stack; otherwise one is picked by
 * platform level. The one-argument form passes a null stack.
 */
package com.a.a.a;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class p {

    public static RequestQueue a(Context context) {
        return a(context, null);
    }

    public static RequestQueue a(Context context, HttpStack stack) {

        File file = new File(context.getCacheDir(), "volley");
        // Fallback user agent, kept when the package lookup below fails.
        String str = "volley/0";

        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            int versionCode = packageInfo.versionCode;
            // The agent is the package name, a slash and the version code; a package x.y at
            // versionCode 7 gives "x.y/7".
            str = packageName + "/" + versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Without a given stack, pick one by platform level; the user agent is only used by the old client.
        if (stack == null) {
            if (Build.VERSION.SDK_INT >= 9) {
                stack = new HurlStack();
            } else {
                stack = new HttpClientStack(AndroidHttpClient.newInstance(str));
            }
        }

        // Each call makes a separate queue. start() launches its cache and network dispatcher
        // threads, so requests added later are processed without another call.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(file), new BasicNetwork(stack));
        requestQueue.start();

        return requestQueue;
    }



}

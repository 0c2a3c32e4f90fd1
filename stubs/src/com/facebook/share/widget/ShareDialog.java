// Stand-in for the Facebook SDK's ShareDialog: hands the link to the system's share chooser.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<?> contentType) {
        // Only ShareLinkContent passes; no installed-app or web check is made.
        return contentType == ShareLinkContent.class;
    }

    public void show(ShareLinkContent content) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, content.getContentTitle());
        send.putExtra(Intent.EXTRA_TEXT, content.getContentUrl().toString());
        activity.startActivity(Intent.createChooser(send, content.getContentTitle()));
    }
}

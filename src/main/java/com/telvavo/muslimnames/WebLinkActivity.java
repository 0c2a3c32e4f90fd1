/*
 * Shows a link passed by intent and lets the user open it in a browser or copy it to the
 * clipboard; either action, or going back, closes the screen.
 */
package com.telvavo.muslimnames;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

public class WebLinkActivity extends BaseActivity  {

    public static String WEB_LINK_EXTRA = "WEB_LINK";

    private String link = "";

    private void showLink() {
        ((TextView)findViewById(R.id.weblink)).setText(link);
    }

    public void handleClickOnLink(View v) {
        // The link opens through ACTION_VIEW in whatever app handles it, and this screen closes so
        // that returning lands on the previous one.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(browserIntent);
        finish();
    }

    public void handleCopyLinkButton(View v) {

        // Below API 11 only the older text clipboard exists; later versions use ClipData with the
        // "WebLink" label.
        if (Build.VERSION.SDK_INT < 11) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(link);
        }
        else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("WebLink", link);
            clipboard.setPrimaryClip(clip);
        }
        finish();
    }


    public void handleGoBackButton(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
           // getStringExtra gives null when the extra is absent, which replaces the empty default.
           link = getIntent().getStringExtra(WEB_LINK_EXTRA);
        }

        setContentView(R.layout.activity_web_link);

        showLink();
    }
}

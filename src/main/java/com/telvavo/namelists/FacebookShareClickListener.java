package com.telvavo.namelists;

import android.net.Uri;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

class FacebookShareClickListener implements View.OnClickListener {
    final FavoriteListFragment fragment;

    FacebookShareClickListener(FavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Share to Facebook
        FacebookSdk.a(fragment.j());
        fragment.callbackManager = CallbackManager.Factory.a();
        fragment.shareDialog = new ShareDialog(fragment.j());
        if (ShareDialog.a(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .b(fragment.shareTitle).a(fragment.shareDescription)
                    .a(Uri.parse(fragment.shareUrl))
                    .b(Uri.parse(fragment.shareImageUrl)).a();
            fragment.shareDialog.a(linkContent);
        }
    }
}

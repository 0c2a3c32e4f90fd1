/*
 * On click, initialises the Facebook SDK, creates a callback manager and share dialog and stores
 * both on the fragment, then shows a link share built from the fragment's share title,
 * description, URL and image URL.
 */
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
        FacebookSdk.sdkInitialize(fragment.getActivity());
        // Kept on the fragment so that its onActivityResult can pass on results, other than those
        // from the details screen, to this manager.
        fragment.callbackManager = CallbackManager.Factory.create();
        fragment.shareDialog = new ShareDialog(fragment.getActivity());
        // When the dialog cannot present link content, nothing is shown and the click has no
        // visible effect.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentTitle(fragment.shareTitle).setContentDescription(fragment.shareDescription)
                    .setContentUrl(Uri.parse(fragment.shareUrl))
                    .setImageUrl(Uri.parse(fragment.shareImageUrl)).build();
            fragment.shareDialog.show(linkContent);
        }
    }
}

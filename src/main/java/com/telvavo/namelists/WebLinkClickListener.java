/*
 * Opens WebLinkActivity with the fragment's shareUrl, the web address read from the last
 * favourites reply, passed as the web link extra.
 */
package com.telvavo.namelists;

import android.content.Intent;
import android.view.View;

import com.telvavo.muslimnames.WebLinkActivity;

class WebLinkClickListener implements View.OnClickListener {
    final FavoriteListFragment fragment;

    WebLinkClickListener(FavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Open web link
        Intent intent = new Intent(fragment.getActivity(), WebLinkActivity.class);
        intent.putExtra(WebLinkActivity.WEB_LINK_EXTRA, fragment.shareUrl);

        fragment.startActivity(intent);
    }
}

/*
 * Handles a names page reply: hides the progress bar, logs the body, parses it with the reset flag
 * fixed when the request was made, then hides the no-internet layout and clears requestInFlight so
 * the next page can load.
 */
package com.telvavo.namelists;

import android.view.View;

import com.android.volley.Response;

class NamesListResponseListener implements Response.Listener {
    final NamesListFragment fragment;
    final boolean reset;

    NamesListResponseListener(NamesListFragment fragment, boolean reset) {
        this.fragment = fragment;
        this.reset = reset;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        fragment.progressBar.setVisibility(View.GONE);
        System.out.println("Response: " + response);
        fragment.parseNamesResponse(response, reset);
        fragment.noInternetLayout.setVisibility(View.GONE);
        fragment.requestInFlight = false;
    }
}

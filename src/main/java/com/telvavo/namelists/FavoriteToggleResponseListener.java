/*
 * Handles the server reply to an add or remove favourite request. It first dismisses the progress
 * dialog. On status 0 it adds the name to FavoritesStore or removes it, as the removing flag
 * chosen by the fragment says, then refreshes the fragment's adapter. Any other status is passed
 * to showMessage with the private and public error texts. A parse failure becomes an alert.
 */
package com.telvavo.namelists;

import com.telvavo.model.FavoritesStore;
import com.telvavo.muslimnames.AppSettings;
import com.telvavo.util.CommonUtils;
import com.telvavo.util.JsonKeys;
import com.android.volley.Response;

import org.json.JSONObject;

class FavoriteToggleResponseListener implements Response.Listener {
    final NamesListFragment fragment;
    final boolean removing;
    final String name;

    FavoriteToggleResponseListener(NamesListFragment fragment, boolean removing, String name) {
        this.fragment = fragment;
        this.removing = removing;
        this.name = name;
    }

    @Override
    public void onResponse(Object response) {
        // Casts the body to String; a body of any other type fails with a ClassCastException here.
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }

        try {
            JSONObject json = new JSONObject(response);
            int responseStatus = json.getInt(JsonKeys.status);
            if (responseStatus == 0) {
                // Success
                json.getJSONObject(JsonKeys.response);

                if (!removing) {
                    FavoritesStore.getInstance().addFavorite(fragment.getActivity(), name);
                } else {
                    FavoritesStore.getInstance().removeFavorite(fragment.getActivity(), name);
                }

                // Runs after the store change so the adapter can redraw from the updated
                // favourites.
                fragment.adapter.refresh();
            } else {
                fragment.showMessage(CommonUtils.optString(json, JsonKeys.errorMsg, ""),
                        CommonUtils.optString(json, JsonKeys.errorMsgPublic, ""));
            }
        } catch (Exception e) {
            fragment.showAlert(AppSettings.WARNING_TITLE, e.getMessage(), true);
            e.printStackTrace();
        }
    }
}

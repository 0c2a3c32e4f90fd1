/*
 * Handles the server reply to adding or removing a favorite name from the search screen. It closes
 * the progress dialog and parses the reply as JSON. On status 0 it updates the local
 * FavoritesStore in the direction given by removing, then refreshes the owner's adapter so the
 * list redraws. A nonzero status passes the internal and public error messages to showMessage, and
 * a parse failure or missing key shows the exception text in an alert.
 */
package com.telvavo.namelists;

import com.android.volley.Response;
import com.telvavo.model.FavoritesStore;
import com.telvavo.muslimnames.AppSettings;
import com.telvavo.util.CommonUtils;
import com.telvavo.util.JsonKeys;

import org.json.JSONObject;

class FavoriteResponseListener implements Response.Listener<String> {

    final SearchFragment owner;
    /**
     * true when the request removed nameId, false when it added it.
     */
    final boolean removing;
    final String nameId;

    FavoriteResponseListener(SearchFragment owner, boolean removing, String nameId) {
        this.owner = owner;
        this.removing = removing;
        this.nameId = nameId;
    }

    @Override
    public void onResponse(String response) {
        if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }

        System.out.println("Response: "+response);

        try
        {
            JSONObject jobj = new JSONObject(response);
            int status = jobj.getInt(JsonKeys.status);

            if(status==0) {
                // The result is discarded, but the call throws if the response object is missing,
                // so a success reply without it leaves the store unchanged and raises the alert.
                jobj.getJSONObject(JsonKeys.response);

                if(!removing) {
                    FavoritesStore.getInstance().addFavorite(owner.getActivity(), nameId);
                } else {
                    FavoritesStore.getInstance().removeFavorite(owner.getActivity(), nameId);
                }

                owner.adapter.refresh();

            }
            else
            {
                owner.showMessage(
                        CommonUtils.optString(jobj, JsonKeys.errorMsg, ""),
                        CommonUtils.optString(jobj, JsonKeys.errorMsgPublic, ""));
            }

        } catch (Exception e) {
            owner.showAlert(AppSettings.WARNING_TITLE, e.getMessage(), true);
            e.printStackTrace();
        }
    }
}

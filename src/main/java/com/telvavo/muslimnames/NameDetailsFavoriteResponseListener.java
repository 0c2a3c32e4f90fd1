/*
 * Volley success handler for NameDetailsActivity's favorite toggle. It hides the progress bar and
 * shows the favorite button again, then parses the reply as JSON. Status 0 flips the activity's
 * isFavorite flag, adds or removes the name in FavoritesStore to match, and redraws the name. Any
 * other status shows the reply's error messages, and any exception is shown as a warning alert.
 */
package com.telvavo.muslimnames;

import android.view.View;

import org.json.JSONObject;

import com.android.volley.Response;
import com.telvavo.model.FavoritesStore;
import com.telvavo.util.CommonUtils;
import com.telvavo.util.JsonKeys;

class NameDetailsFavoriteResponseListener implements Response.Listener
{
    final NameDetailsActivity activity;

    NameDetailsFavoriteResponseListener(NameDetailsActivity activity) {
        this.activity = activity;
    }

    public void onResponse(Object response)
    {
        handleResponse((String) response);
    }

    public void handleResponse(String strResponse)
    {
        activity.progressBar.setVisibility(View.GONE);
        activity.addFavoriteButton.setVisibility(View.VISIBLE);
        try{
            JSONObject jsonObject = new JSONObject(strResponse);
            if(jsonObject.getInt(JsonKeys.status) == 0)
            {
                // A missing response object throws here, so the catch runs and neither the store
                // nor the flag changes.
                jsonObject.getJSONObject(JsonKeys.response);
                if(activity.isFavorite)
                    FavoritesStore.getInstance().removeFavorite(activity, activity.nameEntry.name);
                else
                    FavoritesStore.getInstance().addFavorite(activity, activity.nameEntry.name);
                activity.isFavorite = !activity.isFavorite;
                activity.showName();
            }
            else
            {
                activity.showMessage(CommonUtils.optString(jsonObject, JsonKeys.errorMsg, ""), CommonUtils.optString(jsonObject, JsonKeys.errorMsgPublic, ""));
            }
        }catch (Exception ex){
            activity.showAlert(AppSettings.WARNING_TITLE, ex.getMessage(), true);
            ex.printStackTrace();
        }
    }
}

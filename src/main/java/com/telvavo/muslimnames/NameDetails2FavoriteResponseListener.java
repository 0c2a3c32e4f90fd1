/*
 * Volley success handler for the favorite toggle in NameDetails2Activity. It hides the progress
 * bar and parses the reply as JSON. When status is 0, it flips the favorite flag of the name at
 * searchState.index, mirrors the change in FavoritesStore, and redraws the current name. Any other
 * status shows the reply's private and public error messages. Any exception, including a missing
 * status, becomes a warning alert.
 */
package com.telvavo.muslimnames;

import android.view.View;

import org.json.JSONObject;

import com.android.volley.Response;
import com.telvavo.model.FavoritesStore;
import com.telvavo.model.NameItem;
import com.telvavo.util.CommonUtils;
import com.telvavo.util.JsonKeys;

class NameDetails2FavoriteResponseListener implements Response.Listener
{
    final NameDetails2Activity activity;

    NameDetails2FavoriteResponseListener(NameDetails2Activity activity) {
        this.activity = activity;
    }

    public void onResponse(Object response)
    {
        handleResponse((String) response);
    }

    public void handleResponse(String strResponse)
    {
        activity.progressBar.setVisibility(View.GONE);
        try{
            JSONObject jsonObject = new JSONObject(strResponse);
            if(jsonObject.getInt(JsonKeys.status) == 0)
            {
                // Throws when the reply lacks a response object, which sends control to the catch
                // before any favorite state is changed.
                jsonObject.getJSONObject(JsonKeys.response);
                NameItem item = (NameItem) activity.nameList.get(activity.searchState.index);
                if(item.favorite)
                    FavoritesStore.getInstance().removeFavorite(activity, item.name);
                else
                    FavoritesStore.getInstance().addFavorite(activity, item.name);
                item.favorite = !item.favorite;
                activity.showCurrentName();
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

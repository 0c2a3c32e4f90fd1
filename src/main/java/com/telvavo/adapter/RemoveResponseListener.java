/*
 * Handles the removal response. It hides the progress dialog, then removes the selected row on
 * success or shows an alert otherwise.
 */
package com.telvavo.adapter;

import com.android.volley.Response;
import com.telvavo.muslimnames.AppSettings;
import com.telvavo.util.CommonUtils;
import com.telvavo.util.JsonKeys;

import org.json.JSONObject;

class RemoveResponseListener implements Response.Listener {
	final FavoriteAdapter adapter;

	RemoveResponseListener(FavoriteAdapter adapter) {
		this.adapter = adapter;

	}

	@Override
	public void onResponse(Object response) {
		parseResponse((String)response);
	}

	public void parseResponse(String response){
    	if (adapter.progressDialog !=null && adapter.progressDialog.isShowing()){
    		adapter.progressDialog.dismiss();
    	}
    	try {
			JSONObject responseObj = new JSONObject(response);
			// Status 0 means success. getJSONObject throws if the response object is missing; the
			// throw lands in the catch, which shows an alert instead of removing the row.
			if (responseObj.getInt(JsonKeys.status)==0){
				responseObj.getJSONObject(JsonKeys.response);
				adapter.removeSelected();
			
				
			}else{
				// Both error texts default to empty, so showMessage falls back to errorMsg when
				// errorMsgPublic is absent.
				adapter.showMessage(CommonUtils.optString(responseObj, JsonKeys.errorMsg, ""), CommonUtils.optString(responseObj, JsonKeys.errorMsgPublic, ""));
			}
    	} catch (Exception e) {
			adapter.showAlert(AppSettings.WARNING_TITLE, e.getMessage(), true);
			e.printStackTrace();
		}
    

	}

}

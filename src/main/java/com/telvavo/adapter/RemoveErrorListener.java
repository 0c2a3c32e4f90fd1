/*
 * Handles a failed removal request. It dismisses the adapter's progress dialog if it is still
 * showing, then shows a warning alert.
 */
package com.telvavo.adapter;

import com.android.volley.VolleyError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.telvavo.muslimnames.AppSettings;

class RemoveErrorListener implements Response.ErrorListener {
	final FavoriteAdapter adapter;
	
	RemoveErrorListener(FavoriteAdapter adapter) {
		this.adapter = adapter;

	}
	
	@Override
	public void onErrorResponse(VolleyError error) {

		if (adapter.progressDialog !=null && adapter.progressDialog.isShowing()){
    		adapter.progressDialog.dismiss();
    	}
		// A connection failure gets the fixed no-internet text; every other error shows the
		// message carried by the VolleyError.
		if (error instanceof NoConnectionError) {
			adapter.showAlert(AppSettings.WARNING_TITLE, AppSettings.NO_INTERNET_MESSAGE, true);
		} else {
			
			adapter.showAlert(AppSettings.WARNING_TITLE, error.getMessage(), true);
		}

	}
	
}

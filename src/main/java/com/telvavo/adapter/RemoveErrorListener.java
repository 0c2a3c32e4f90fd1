package com.telvavo.adapter;

import com.a.a.VolleyError;
import com.a.a.n;
import com.a.a.u;
import com.telvavo.muslimnames.AppSettings;

class RemoveErrorListener implements u {
	final FavoriteAdapter adapter;
	
	RemoveErrorListener(FavoriteAdapter adapter) {
		this.adapter = adapter;

	}
	
	@Override
	public void a(VolleyError error) {

		if (adapter.progressDialog !=null && adapter.progressDialog.isShowing()){
    		adapter.progressDialog.dismiss();
    	}
		if (error instanceof n) {
			adapter.showAlert(AppSettings.WARNING_TITLE, AppSettings.NO_INTERNET_MESSAGE, true);
		} else {
			
			adapter.showAlert(AppSettings.WARNING_TITLE, error.getMessage(), true);
		}

	}
	
}

/*
 * POST request that asks the server to remove one favorite name. It sends the app secret, a device
 * id loaded from FavoritesStore and the name id as form parameters.
 */
package com.telvavo.adapter;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import com.telvavo.model.FavoritesStore;
import com.telvavo.muslimnames.AppSettings;

import java.util.HashMap;
import java.util.Map;

class RemoveFavoriteRequest extends StringRequest {

	final FavoriteAdapter adapter;
	final String nameId;
	
	RemoveFavoriteRequest(FavoriteAdapter adapter, int method, String url,
			Response.Listener listener, Response.ErrorListener errorListener, String nameId) {
		super(method, url, listener, errorListener);
		
		this.adapter = adapter;
		this.nameId = nameId;
	}

	/**
	 * Volley calls this when it builds the request body, so the secret and device id are read at
	 * send time, not when the request is created.
	 */
	@Override
	protected Map<String, String> getParams() {
		final Map<String, String> loginParams = new HashMap<String, String>();
		
		loginParams.put("appSecret",
				AppSettings.getInstance().getAppSecret());

		
		loginParams.put("engineDeviceId", 
		  FavoritesStore.getInstance().loadStoredValue(adapter.context));
		  
		  loginParams.put("nameId", nameId);
		 	
		return loginParams;
	}

}

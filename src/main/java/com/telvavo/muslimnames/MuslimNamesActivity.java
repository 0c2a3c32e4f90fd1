/*
 * Splash screen that performs the start-up handshake with the backend, then hands over to
 * MainActivity. sendHandshake picks the installation route or the open route depending on whether
 * a device id has been stored, and posts the request on the shared Volley queue with a retry
 * policy. handleResponse parses the reply text. On status 0 it saves the favourite total into
 * AppState, the device id into FavoritesStore and the app config into AppState. Every outcome,
 * including a parse failure, ends in openMainActivity.
 */
package com.telvavo.muslimnames;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.telvavo.model.AppConfig;
import com.telvavo.model.AppState;
import com.telvavo.model.FavoritesStore;
import com.telvavo.util.CommonUtils;
import com.telvavo.util.JsonKeys;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.json.JSONObject;

public class MuslimNamesActivity extends BaseActivity{
	
	private Tracker analyticsTracker;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muslim_names);
		// When the launcher only brings an existing task to the front, the splash finishes at once
		// instead of handshaking again.
		if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
			finish();
		}
		else{
		    android.support.v7.app.ActionBar actionBar = getSupportActionBar();
	        if(actionBar != null){
	            actionBar.hide();
	        }
	        
	        com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());
			com.facebook.appevents.AppEventsLogger.activateApp(this);
			
			// An empty stored value means no device id has been saved yet, as on a first run, so
			// the installation route is used.
			boolean shouldDownloadAllNames = TextUtils.isEmpty(FavoritesStore.getInstance().loadStoredValue(this));
			
			sendHandshake(shouldDownloadAllNames);
			
			String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID); 

			System.out.println("Secure Number: "+android_id);

		}
    }
    
    /**
     * Finishing removes the splash so that pressing back in MainActivity does not return here.
     */
    final void openMainActivity(){
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}
	
	
	//FOR HANDSHAKE Request
	private static String[] permissions = {
            Manifest.permission.READ_PHONE_STATE
    };
	private void sendHandshake(boolean shouldDownloadAllNames){

		String routeUrl = "device/handshake/open";
		if(shouldDownloadAllNames){
			routeUrl = "device/handshake/installation";
		}

		Request<?> request = new MuslimNamesRequest(this, Request.Method.POST, "https://api.app-backend.example/"+routeUrl, new MuslimNamesResponseListener(this), new MuslimNamesErrorListener(this), shouldDownloadAllNames);
		// 7000 ms timeout with up to 2 retries; with multiplier 1.0 Volley adds the current
		// timeout to itself on each retry, so the attempts wait 7, 14 and 28 seconds.
		request.setRetryPolicy(new DefaultRetryPolicy(7000, 2, 1.0f));
        RequestQueue queue = ((MuslimNamesApplication) getApplication()).getRequestQueue();

        queue.add(request);
	}
	/**
	 * Missing keys fall back to 0, an empty id and an empty config object through CommonUtils. A
	 * non-zero status or an exception still opens MainActivity, leaving AppState's config as it
	 * was.
	 */
	void handleResponse(String responseString){
		try {
			JSONObject response = new JSONObject(responseString);
			
			int status = response.getInt(JsonKeys.status);
			if(status == 0){
				JSONObject apiResponse = response.getJSONObject(JsonKeys.response);
				
				AppState.getInstance().setFavoriteTotal(CommonUtils.optInt(apiResponse, JsonKeys.favoriteTotal, 0));
				
				// When engineDeviceId is absent an empty value is stored, so the next launch takes
				// the installation route again.
				FavoritesStore.getInstance().storeValue(this, CommonUtils.optString(apiResponse, JsonKeys.engineDeviceId, ""));
				
				JSONObject configJson = CommonUtils.optJSONObject(apiResponse, JsonKeys.appConfig, new JSONObject());
				AppState.getInstance().setConfig(new AppConfig(configJson));
				
				openMainActivity();
			}
			else{
				openMainActivity();
			}

		} catch (Exception e) {
			openMainActivity();
		}
		
	}

	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	    switch (requestCode) {
	        case 1: {
	        	
	        	// If permission is granted
	            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	                boolean shouldDownloadAllNames = TextUtils.isEmpty(FavoritesStore.getInstance().loadStoredValue(this));
	    			sendHandshake(shouldDownloadAllNames);
	            }
	            else{
	            	System.out.println("permission denied");
	            	this.finish();
	            }
	            break;
	        }
	    }
	}
	

	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		
		
	}
	
	@Override
	protected void onStart() {
		// A screen view is sent on every start, including returns to this screen.
		super.onStart();
		MuslimNamesApplication application = (MuslimNamesApplication) getApplication();
		analyticsTracker = application.getTracker();

        analyticsTracker.setScreenName("Splash Screen");
        analyticsTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
}

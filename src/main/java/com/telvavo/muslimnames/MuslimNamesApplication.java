/*
 * Holds one analytics tracker and one Volley request queue for the whole process, each created on
 * its first request; both getters are synchronized so concurrent first calls cannot create two
 * instances.
 */
package com.telvavo.muslimnames;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class MuslimNamesApplication extends Application {
	
	private Tracker tracker;
	private RequestQueue requestQueue;
	
	synchronized public Tracker getTracker() {
		
		if (tracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			
	        tracker = analytics.newTracker(R.xml.global_tracker);
	    }

		return tracker;
	}

	synchronized public RequestQueue getRequestQueue() {

		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}

		return requestQueue;
	}
}

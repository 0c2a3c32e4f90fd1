package com.telvavo.muslimnames;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class MuslimNamesApplication extends Application {
	
	private Tracker tracker;
	
	synchronized public Tracker getTracker() {
		
		if (tracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			
	        tracker = analytics.newTracker(R.xml.global_tracker);
	    }

		return tracker;
	}
}

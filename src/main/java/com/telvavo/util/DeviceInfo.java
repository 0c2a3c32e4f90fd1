/*
 * Static readers for device facts taken from Build and from the display metrics.
 */
package com.telvavo.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

public class DeviceInfo {

	private static DeviceInfo instance = null;

	public static String getBrand() {
		return Build.BRAND;
	}

	/**
	 * The brand is joined directly to ANDROID_ID with no separator.
	 */
	public static String getDeviceId(Context context) {
		return getBrand() + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	public static String getModel() {
		return Build.MODEL;
	}
	
	/**
	 * Pixel width by pixel height, e.g. "1080x1920".
	 */
	public static String getScreenSize(Context context) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		return displayMetrics.widthPixels+"x"+displayMetrics.heightPixels;
	}
	
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

}

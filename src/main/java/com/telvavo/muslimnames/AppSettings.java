/*
 * Process-wide holder for message constants and two strings supplied by native code in the
 * muslimnames-jni library, which the static block loads when the class is first initialised,
 * before any native method can be called.
 */
package com.telvavo.muslimnames;

public class AppSettings {
	public static int TYPE_ERROR = 1, TYPE_SUCCESS=2;
	public static String WARNING_TITLE = "Warning!", SUCCESS_TITLE = "Success!";
	public static String NO_INTERNET_MESSAGE = "No internet found. Please check your internet settings";
	public native String getAppSecret();
	public native String getInterstitialAdUnitId();
	private static boolean libraryLoaded = false;

	private static AppSettings instance;
	public static AppSettings getInstance(){
		if(instance == null){
			instance = new AppSettings();
		}
		return instance;
	}
	static {
		System.loadLibrary("muslimnames-jni");
		libraryLoaded = true;
	}
}

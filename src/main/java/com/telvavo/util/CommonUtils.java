/*
 * Static helpers for dp-to-pixel conversion, lenient JSON reads with defaults, capitalisation and
 * a grey-styled progress dialog.
 */
package com.telvavo.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.telvavo.muslimnames.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonUtils {

	/**
	 * Multiplies by the screen density, e.g. 40 dp at density 2.75 gives 110.0 px; the result is
	 * not rounded, so callers cast it.
	 */
	public static float dpToPx(float dp, Context context){
	    float px = dp * context.getResources().getDisplayMetrics().density;
	    return px;
	}
	
	/**
	 * Returns defaultValue when the key is missing, holds JSON null or the text "null", or cannot
	 * be read as an int, and any exception is swallowed. For example, {"n":"12"} gives 12 and
	 * {"n":"abc"} gives the default.
	 */
	public static int  optInt(JSONObject jsonObject, String key, int defaultValue){
		int value = defaultValue;
		try{
            if(jsonObject.has(key)){
            	String v = jsonObject.getString(key);
            	if(v == null || v.equalsIgnoreCase("null")){
            		
            	}
            	else{
            		value = jsonObject.getInt(key);
            	}
            }
		}
		catch (Exception e) {}
		
		return value;
	}
	
	/**
	 * Uses the same fallback rules as optInt; numbers and booleans come back as text, e.g. 5 gives
	 * "5".
	 */
	public static String optString(JSONObject jsonObject, String key, String defaultValue){
		String value = defaultValue;
		try{
            if(jsonObject.has(key)){
            	String v = jsonObject.getString(key);
            	if(v == null || v.equalsIgnoreCase("null")){
            		
				}
            	else{
            		value = jsonObject.getString(key);
            	}
            }
		}
		catch (Exception e) {}
		return value;
	}
	
	/**
	 * The value is first read as text and skipped when that text is empty. A value that is not an
	 * array also keeps defaultValue, with its stack trace printed.
	 */
	public static JSONArray optJSONArray(JSONObject jsonObject, String key, JSONArray defaultValue){
		JSONArray value = defaultValue;
		try{
            if(jsonObject.has(key) && !TextUtils.isEmpty(jsonObject.getString(key))){
            	value = jsonObject.getJSONArray(key);
            }
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return value;
	}
	
	/**
	 * Same rules as optJSONArray, for objects; handleResponse relies on this to fall back to an
	 * empty config object.
	 */
	public static JSONObject optJSONObject(JSONObject jsonObject, String key, JSONObject defaultValue){
		JSONObject value = defaultValue;
		try{
            if(jsonObject.has(key) && !TextUtils.isEmpty(jsonObject.getString(key))){
            	value = jsonObject.getJSONObject(key);
            }
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return value;
	}
	
	/**
	 * Upper-cases only the first character, so "ali" gives "Ali"; null and empty input come back
	 * unchanged.
	 */
	public static String capitalize(String string){
		String cap = string;
		if(!TextUtils.isEmpty(string)){
			StringBuilder cb = new StringBuilder(string);
			cb.setCharAt(0, Character.toUpperCase(cb.charAt(0)));
			cap = cb.toString();
		}
		
		return cap;
	}
	
	/**
	 * The title is drawn 1.3 times larger than the message, both in dark grey. The dialog is
	 * indeterminate and is returned unshown.
	 */
	public static ProgressDialog createProgressDialog(Context context, String title, String message, boolean cancelable) {
		int darkGreyColor = context.getResources().getColor(R.color.dark_grey);
		
		SpannableString titleSpannable = new SpannableString(title);
		titleSpannable.setSpan(new RelativeSizeSpan(1.3f), 0, titleSpannable.length(), 0);
		titleSpannable.setSpan(new ForegroundColorSpan(darkGreyColor), 0, titleSpannable.length(), 0);
		
		SpannableString messageSpannable = new SpannableString(message);
		messageSpannable.setSpan(new RelativeSizeSpan(1f), 0, messageSpannable.length(), 0);
		messageSpannable.setSpan(new ForegroundColorSpan(darkGreyColor), 0, messageSpannable.length(), 0);

        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(titleSpannable);
        dialog.setMessage(messageSpannable);
        
        dialog.setCancelable(cancelable);
		dialog.setIndeterminate(true);

        return dialog;
    }
	
}

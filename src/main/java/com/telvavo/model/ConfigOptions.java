/*
 * Integer ad settings read from the adMobConfig object, each defaulting to zero when absent, plus
 * a back-reference to the owning AppConfig. The owner-only constructor leaves every setting at
 * zero.
 */
package com.telvavo.model;

import com.telvavo.util.CommonUtils;
import com.telvavo.util.JsonKeys;

import org.json.JSONObject;

public class ConfigOptions {
    public int footerStatus;
    public int interstitialStatus;
    public int interstitialMinIntTime;

    public int interstitialDetailsInt;
    public int interstitialScrollInt;

    final AppConfig config;

    public ConfigOptions(AppConfig owner) {
        config = owner;
    }

    public ConfigOptions(AppConfig owner, JSONObject obj){
        config = owner;

        try {
            // If a lookup throws, the exception is printed, and that setting and the ones after it
            // keep zero.
            footerStatus = CommonUtils.optInt(obj, JsonKeys.footerStatus, 0);
            interstitialStatus = CommonUtils.optInt(obj, JsonKeys.interstitialStatus, 0);
            interstitialMinIntTime = CommonUtils.optInt(obj, JsonKeys.interstitialMinIntTime, 0);
            interstitialDetailsInt = CommonUtils.optInt(obj, JsonKeys.interstitialDetailsInt, 0);
            interstitialScrollInt = CommonUtils.optInt(obj, JsonKeys.interstitialScrollInt, 0);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

}

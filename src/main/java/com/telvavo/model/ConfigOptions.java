package com.telvavo.model;

import com.telvavo.util.CommonUtils;
import com.telvavo.util.JsonKeys;

import org.json.JSONObject;

public class ConfigOptions {
    public int pageSize;
    public int interstitialStatus;
    public int minLength;

    public int defaultPage;
    public int startIndex;

    final AppConfig config;

    public ConfigOptions(AppConfig owner) {
        config = owner;
    }

    public ConfigOptions(AppConfig owner, JSONObject obj){
        config = owner;

        try {
            pageSize = CommonUtils.optInt(obj, JsonKeys.footerStatus, 0);
            interstitialStatus = CommonUtils.optInt(obj, JsonKeys.interstitialStatus, 0);
            minLength = CommonUtils.optInt(obj, JsonKeys.interstitialMinIntTime, 0);
            defaultPage = CommonUtils.optInt(obj, JsonKeys.interstitialDetailsInt, 0);
            startIndex = CommonUtils.optInt(obj, JsonKeys.interstitialScrollInt, 0);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

}

/*
 * Holds app-wide colors, button labels, the feedback address, link URLs and ad options. The
 * no-argument constructor fills in fixed colors, labels and three links, while the JSON
 * constructor reads every value from a server object. Both constructors finish by creating a
 * ConfigOptions that points back to this config.
 */
package com.telvavo.model;

import com.telvavo.util.CommonUtils;
import com.telvavo.util.JsonKeys;

import org.json.JSONObject;

public class AppConfig  {
    public String primaryColor;
    public String primaryDarkColor;
    public String accentColor;
    public String accentLightColor;

    public String detailsLabel;
    public String favoriteLabel;

    public String boysColor;
    public String girlsColor;
    public ConfigOptions options;
    public String headerTitle;
    public String headerSubtitle;

    public String feedbackEmail;

    public String websiteUrl;
    public String appStoreUrl;
    public String articlesUrl;
    public String termsUrl;
    public String privacyUrl;

    /**
     * Defaults used until a server config is applied; AppState starts with one of these.
     */
    public AppConfig() {
        primaryColor = "#7CBF33";
        primaryDarkColor = "#70AB2E";
        accentColor = "#BF3F7F";
        accentLightColor = "#D684AD";
        boysColor = "#7CBF33";
        girlsColor = "#BF3F7F";
        detailsLabel = "Details";
        favoriteLabel = "Add to Favorite";
        termsUrl = "http://www.sample-vendor.example/terms-and-condition";
        privacyUrl = "http://www.sample-vendor.example/privacy-policy";
        websiteUrl = "http://www.sample-app.example/";
        options = new ConfigOptions(this);
    }

    /**
     * A missing appColor, buttonText or adMobConfig object is replaced by an empty one, so each
     * lookup falls back to its default. Unlike the no-argument constructor, absent colors become
     * empty strings here, except the two name colors.
     */
    public AppConfig(JSONObject obj) {
        try {
            JSONObject ac = CommonUtils.optJSONObject(obj, JsonKeys.appColor, new JSONObject());
            primaryColor = CommonUtils.optString(ac, JsonKeys.boysPrimary, "");
            primaryDarkColor = CommonUtils.optString(ac, JsonKeys.boysSecondary, "");
            boysColor = CommonUtils.optString(ac, JsonKeys.boysName, "#7CBF33");
            accentColor = CommonUtils.optString(ac, JsonKeys.girlsPrimary, "");
            accentLightColor = CommonUtils.optString(ac, JsonKeys.girlsSecondary, "");
            girlsColor = CommonUtils.optString(ac, JsonKeys.girlsName, "#BF3F7F");

            JSONObject bt = CommonUtils.optJSONObject(obj, JsonKeys.buttonText, new JSONObject());
            // The boys and girls tab texts are stored as the header title and subtitle.
            headerTitle = CommonUtils.optString(bt, JsonKeys.boysTab, "");
            headerSubtitle = CommonUtils.optString(bt, JsonKeys.girlsTab, "");
            detailsLabel = CommonUtils.optString(bt, JsonKeys.nameDetailsButton, "");
            favoriteLabel = CommonUtils.optString(bt, JsonKeys.nameFavoriteAdd, "");

            feedbackEmail = CommonUtils.optString(obj, JsonKeys.feedbackEmail, "");

            websiteUrl = CommonUtils.optString(obj, JsonKeys.linkWebsite, "");
            appStoreUrl = CommonUtils.optString(obj, JsonKeys.linkStore, "");
            articlesUrl = CommonUtils.optString(obj, JsonKeys.linkArticles, "");
            termsUrl = CommonUtils.optString(obj, JsonKeys.linkTandC, "");
            privacyUrl = CommonUtils.optString(obj, JsonKeys.linkPrivacy, "");

            JSONObject adMobConfig = CommonUtils.optJSONObject(obj, JsonKeys.adMobConfig, new JSONObject());
            // Options are built last, so if any earlier lookup throws, the exception is printed
            // and options and the fields after the failing lookup stay null.
            options = new ConfigOptions(this, adMobConfig);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}

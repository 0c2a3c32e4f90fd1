/*
 * Serializable name record built from one JSON object and handed between screens in the search
 * flow. Each field falls back to an empty string when its key is absent, or to
 * AppSettings.TYPE_ERROR for the gender. The spellings come from a nested language object.
 */
package com.telvavo.model;

import com.telvavo.muslimnames.AppSettings;
import com.telvavo.util.CommonUtils;
import com.telvavo.util.JsonKeys;

import java.io.Serializable;

import org.json.JSONObject;

public class NameItem implements Serializable {
    /**
     * Holds the JSON id value; the favorites store and the favorite requests identify a name by
     * this field.
     */
    public String name;
    public int genderCode;
    public String letter;
    public String nameArabic;

    public String meaning;

    public String webUrl;
    public String arabicSpelling;
    public String hindiSpelling;
    public String urduSpelling;
    public String banglaSpelling;

    /**
     * Not read from JSON, so it stays false after construction.
     */
    public boolean favorite = false;

    public NameItem(JSONObject obj) {
        // Any exception is dropped silently, which leaves the fields after the failing lookup
        // null.
        try {
            name = CommonUtils.optString(obj, JsonKeys.id, "");
            genderCode = CommonUtils.optInt(obj, JsonKeys.gender, AppSettings.TYPE_ERROR);
            letter = CommonUtils.optString(obj, JsonKeys.az, "");

            nameArabic = CommonUtils.capitalize(CommonUtils.optString(obj, JsonKeys.name, ""));

            meaning = CommonUtils.optString(obj, JsonKeys.meaning, "");
            webUrl = CommonUtils.optString(obj, JsonKeys.webUrl, "");

            JSONObject languages = CommonUtils.optJSONObject(obj, JsonKeys.nameLanguage, new JSONObject());

            arabicSpelling = CommonUtils.optString(languages, JsonKeys.nameArabic, "");
            hindiSpelling = CommonUtils.optString(languages, JsonKeys.nameHindi, "");
            urduSpelling = CommonUtils.optString(languages, JsonKeys.nameUrdu, "");
            banglaSpelling = CommonUtils.optString(languages, JsonKeys.nameBangla, "");
        } catch (Exception ignored) {
        }
    }
}

package com.telvavo.model;

import com.telvavo.muslimnames.AppSettings;
import com.telvavo.util.CommonUtils;
import com.telvavo.util.JsonKeys;

import java.io.Serializable;

import org.json.JSONObject;

public class NameItem implements Serializable {
    public String name;
    public int genderCode;
    public String nameOrigin;
    public String nameArabic;

    public String pronunciation;

    public String transliteration;
    public String arabicSpelling;
    public String hindiSpelling;
    public String urduSpelling;
    public String banglaSpelling;

    public boolean favorite = false;

    public NameItem(JSONObject obj) {
        try {
            name = CommonUtils.optString(obj, JsonKeys.id, "");
            genderCode = CommonUtils.optInt(obj, JsonKeys.gender, AppSettings.TYPE_ERROR);
            nameOrigin = CommonUtils.optString(obj, JsonKeys.az, "");

            nameArabic = CommonUtils.capitalize(CommonUtils.optString(obj, JsonKeys.name, ""));

            pronunciation = CommonUtils.optString(obj, JsonKeys.meaning, "");
            transliteration = CommonUtils.optString(obj, JsonKeys.webUrl, "");

            JSONObject meaning = CommonUtils.optJSONObject(obj, JsonKeys.nameLanguage, new JSONObject());

            arabicSpelling = CommonUtils.optString(meaning, JsonKeys.nameArabic, "");
            hindiSpelling = CommonUtils.optString(meaning, JsonKeys.nameHindi, "");
            urduSpelling = CommonUtils.optString(meaning, JsonKeys.nameUrdu, "");
            banglaSpelling = CommonUtils.optString(meaning, JsonKeys.nameBangla, "");
        } catch (Exception ignored) {
        }
    }
}

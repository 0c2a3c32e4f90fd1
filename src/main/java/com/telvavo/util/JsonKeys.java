/*
 * Names of the JSON fields read from server replies; handleResponse uses status, response,
 * favoriteTotal, engineDeviceId and appConfig from here, and treats a status of 0 as success. Code
 * that reads server JSON looks keys up through these constants.
 */
package com.telvavo.util;

public class JsonKeys {
	
	/**
	 * Several names differ from their Java field names, e.g. nameArabic holds "name_arabic", so
	 * lookups must go through the constant and not the spelling of the field.
	 */
	public static String status = "status", errorMsg = "errorMsg", errorMsgPublic = "errorMsgPublic",
									errorCode = "errorCode", response = "response", engineDeviceId = "engineDeviceId",
									favoriteTotal = "favoriteTotal", appConfig = "appConfig", appColor = "appColor", 
									boysPrimary = "boysPrimary", boysSecondary = "boysSecondary", boysName = "boysName",
									girlsPrimary = "girlsPrimary", girlsSecondary = "girlsSecondary", girlsName = "girlsName",
									buttonText = "buttonText", boysTab = "boysTab", girlsTab = "girlsTab", nameDetailsButton = "nameDetailsButton",
									nameFavoriteAdd = "nameFavoriteAdd", feedbackEmail = "feedbackEmail", linkWebsite = "linkWebsite",
									linkStore = "linkStore", linkArticles = "linkArticles", linkTandC = "linkTandC", linkPrivacy = "linkPrivacy",
									id = "id", gender = "gender", az = "az", name = "name", nameArabic = "name_arabic", 
									nameHindi="name_hindi", nameUrdu="name_urdu", nameBangla="name_bangla", meaning="meaning", webUrl = "webUrl",
									nameList = "nameList",
									nameTotal = "nameTotal", pageRecordLimit = "pageRecordLimit", pageTotal = "pageTotal",
									pageNo = "pageNo", pageHeader = "pageHeader", nameLanguage = "nameLanguage", msg = "msg",
									searchKey = "searchKey",
									shareTitle = "shareTitle", shareDetails = "shareDetails",shareDetailsImage = "shareDetailsImage",
									adMobConfig = "adMobConfig", footerStatus = "footerStatus", interstitialStatus = "interstitialStatus",
									interstitialMinIntTime = "interstitialMinIntTime", interstitialDetailsInt = "interstitialDetailsInt",
									interstitialScrollInt = "interstitialScrollInt";

}

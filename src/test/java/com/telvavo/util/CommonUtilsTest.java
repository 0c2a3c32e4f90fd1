/*
 * Checks that the CommonUtils JSON readers return the caller's default for a missing key, for JSON
 * null, for the string "null" and for a value of the wrong type, and otherwise return the stored
 * value.
 */
package com.telvavo.util;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void readersGiveTheDefaultForMissingAndNullValues() throws Exception {
        JSONObject json = new JSONObject("{\"n\":7,\"s\":\"text\",\"nullText\":\"null\",\"nullValue\":null,\"empty\":\"\",\"a\":[1],\"o\":{\"k\":1}}");
        assertEquals(7, CommonUtils.optInt(json, "n", 0));
        assertEquals(-1, CommonUtils.optInt(json, "missing", -1));
        // The string "null" is treated as missing, like an absent key.
        assertEquals(-1, CommonUtils.optInt(json, "nullText", -1));
        // "text" cannot be read as a number, so the default -1 comes back.
        assertEquals(-1, CommonUtils.optInt(json, "s", -1));

        assertEquals("text", CommonUtils.optString(json, "s", "none"));
        assertEquals("none", CommonUtils.optString(json, "missing", "none"));
        assertEquals("none", CommonUtils.optString(json, "nullText", "none"));
        assertEquals("none", CommonUtils.optString(json, "nullValue", "none"));

        JSONArray noArray = new JSONArray();
        assertEquals(1, CommonUtils.optJSONArray(json, "a", noArray).length());
        // A string where an array is wanted gives back the default. org.json's JSONArray does not
        // override equals, so this checks that it is the very same object.
        assertEquals(noArray, CommonUtils.optJSONArray(json, "empty", noArray));
        JSONObject noObject = new JSONObject();
        assertEquals(1, CommonUtils.optJSONObject(json, "o", noObject).getInt("k"));
        assertEquals(noObject, CommonUtils.optJSONObject(json, "missing", noObject));
    }
}

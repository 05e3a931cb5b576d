package com.nordaria.taiyibao.util;

import com.google.gson.Gson;
import com.nordaria.utils.PKLogUtil;

import org.json.JSONObject;

/**
 * JSON 工具类。
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * The string under key; "" when the object is null, the key is missing or its value is JSON
     * null (org.json itself would give the text "null").
     */
    public static String optString(JSONObject json, String key) {
        if (json == null || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }

    /**
     * null when the text is not JSON of that type.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            PKLogUtil.e("JsonUtil", "fromJson: " + e.getMessage());
            return null;
        }
    }

    public static String jsonToString(Object object) {
        return GSON.toJson(object);
    }
}

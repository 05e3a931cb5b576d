package com.galmenix.android.sdk.base.net;

import com.galmenix.android.sdk.config.SdkConfig;

import android.net.Uri;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The headers every SDK request carries: the SDK's version and whether the reply is to come
 * encrypted.
 */
public class HeaderUtils {
    static Map<String, String> buildHeaders(boolean decrypt) {
        Map<String, String> headers = new HashMap<>();
        headers.put("sdkVersion", SdkConfig.getSdkVersion());
        headers.put("encrypt", decrypt ? "1" : "0");
        return headers;
    }

    /** The common parameters (product id, user token, uuid) and the given ones, as a query string. */
    public static String commonParams(Map<String, Object> params) {
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("sdkProductId", SdkConfig.getPid());
        all.put("userToken", UserSession.getUserToken(null));
        all.put("uuid", UserSession.getUUID(null));
        all.putAll(params);
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, Object> e : all.entrySet()) {
            if (e.getValue() != null) builder.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        return builder.build().getEncodedQuery();
    }
}

package com.galmenix.android.sdk.base.net;

import com.galmenix.android.sdk.config.SdkConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers every SDK request carries: the SDK's version and whether the reply is to come
 * encrypted.
 */
class HeaderUtils {
    static Map<String, String> buildHeaders(boolean decrypt) {
        Map<String, String> headers = new HashMap<>();
        headers.put("sdkVersion", SdkConfig.getSdkVersion());
        headers.put("encrypt", decrypt ? "1" : "0");
        return headers;
    }
}

package com.galmenix.android.sdk.module.video.data;

import android.content.Context;

import com.galmenix.android.sdk.logger.HHStatistics;

import java.util.HashMap;

import util.ParamMap;

/**
 * A video call's lines in the SDK's statistics log, each under its order id.
 */
public final class Log {

    public static void sendVideoRecord(Context context, String orderId, HashMap<String, Object> params) {
        HashMap<String, Object> map = params != null ? params : new HashMap<>();
        map.put("orderId", orderId);
        HHStatistics.sendLog(context, map);
    }

    public static void sendLog(Context context, String orderId, String action, String value) {
        sendVideoRecord(context, orderId, ParamMap.of("action", action, "value", value));
    }

    /** A line of a multi-party call. */
    public static void multiLog(Context context, String orderId, String message) {
        sendVideoRecord(context, orderId, ParamMap.of("action", "multi_call", "value", message));
    }
}

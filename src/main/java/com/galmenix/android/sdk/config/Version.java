/*
 * Keeps the app version string that getVersion returns, and getVersion refills it with a fallback
 * if it is empty.
 */
package com.galmenix.android.sdk.config;

import android.text.TextUtils;

import java.io.Serializable;

public final class Version implements Serializable {
    private static String APP_VERSION = "6.5.0";

    public static String getVersion() {
        if (TextUtils.isEmpty(APP_VERSION)){
            APP_VERSION = "6.3.0";
        }
        return APP_VERSION;
    }

    static public void setCommonV(String version) {
        if (TextUtils.isEmpty(version)) {
            return;
        }
        // Only these three product ids may replace the version. Any other PID, or an empty
        // version, leaves it unchanged.
        if (TextUtils.equals("3001", SdkConfig.getPid())
                || TextUtils.equals("3010",SdkConfig.getPid())
                || TextUtils.equals("3011",SdkConfig.getPid())) {
            APP_VERSION = version;
        }
    }
}

package com.galmenix.android.sdk.base.net;

/**
 * Which kind of app the SDK runs in, as its pages are told (source).
 */
public final class AppInfo {

    public static String getAppType() {
        return "android";
    }
}

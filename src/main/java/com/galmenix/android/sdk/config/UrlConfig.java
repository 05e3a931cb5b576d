package com.galmenix.android.sdk.config;

import env.AppDebugFlags;

public class UrlConfig {
    static final String onlineBase = "https://sdk01.vendor.example";
    static final String testBase = "https://test.vendor.example";

    public static String getExtensionBase() {
        // Picks the base from AppDebugFlags.isTest rather than from SdkConfig.isTest().
        if (AppDebugFlags.isTest) {
            return testBase;
        }
        return onlineBase;
    }
}

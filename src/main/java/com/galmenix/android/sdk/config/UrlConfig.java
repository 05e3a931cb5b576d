package com.galmenix.android.sdk.config;

import config.AppDebugFlags;

public class UrlConfig {
    static final String onlineBase = "https://sdk01.vendor.example";
    static final String testBase = "https://test.vendor.example";

    public static String getExtensionBase() {
        // The system property backend.url points the SDK's host at another server (runs and tests).
        if (System.getProperty("backend.url") != null) {
            return System.getProperty("backend.url") + "hhsdk";
        }
        // Picks the base from AppDebugFlags.isTest rather than from SdkConfig.isTest().
        if (AppDebugFlags.isTest) {
            return testBase;
        }
        return onlineBase;
    }
}

/*
 * Mutable sender icon and name defaults that initFromOption overwrites with non-empty SenderConfig
 * values.
 */
package com.galmenix.android.sdk.config;

public class SenderDefaults {
    public static String ICON="https://imgs.vendor.example/photo/sender.jpg";
    public static String NAME="系统小助手";
}

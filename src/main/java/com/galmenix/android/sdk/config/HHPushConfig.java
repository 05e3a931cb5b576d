package com.galmenix.android.sdk.config;

/**
 * Pass-through push settings an integrator may hand to the SDK in HHSDKOptions.pushConfig.
 */
public class HHPushConfig {
}

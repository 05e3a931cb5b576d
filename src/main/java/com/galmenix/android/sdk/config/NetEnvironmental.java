/*
 * Exposes SdkConfig's test-mode flag, which initFromOption sets from HHSDKOptions.dev.
 */
package com.galmenix.android.sdk.config;

public class NetEnvironmental {
    /**
     * 判断是否是测试环境
     *
     * @return 是测试环境true, 正式环境false
     */
    public static boolean isTest() {
        return SdkConfig.isTest();
    }
}

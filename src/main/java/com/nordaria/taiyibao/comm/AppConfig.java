/*
 * Holds process-wide static settings and resolves two device identifiers. getDeviceUniqueId checks
 * memory, then the "deviceUniqueIdNew" preference, then builds a new id from the Android ID or a
 * random number and stores it. getClientId checks memory, then the push SDK, then the "clientId"
 * preference. Both lookups fill their static field, so later calls return the cached value.
 */
package com.nordaria.taiyibao.comm;

import android.provider.Settings;

import com.igexin.sdk.PushManager;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

import java.util.UUID;

public class AppConfig {

    public static boolean DEBUG;
    public static int VERSION_CODE;
    public static String VERSION_NAME;
    public static String BUGLY_APP_ID = "";

    public static String HHM_PID;
    public static String TOURIST_CARD = "";
    public static String TOURIST_PWD = "";

    private static String EQUIPMENT_ID = "";

    public static final String TERMINAL = "tai_yi_bao";
    /**
     * Evaluated when the class is first loaded, so CoreUtil.getApp() must already return the
     * application at that point.
     */
    public static final String AUTHORITIES = CoreUtil.getApp().getPackageName() + ".provider";

    private static String CLIENT_ID = "";
    public static String CAPTCHA_SECRET_KEY = "";
    // 设备唯一号生成
    private static void generateDeviceUniqueId() {
        //android id
        String androidId = getAndroidId();
        // An empty or "unknow" Android ID falls back to getRandomUUID; the result is persisted so
        // the same id is found in preferences after a restart.
        EQUIPMENT_ID = StringUtil.isNull(androidId) || "unknow".equals(androidId) ? getRandomUUID() : androidId;
        SpUtil.setParam(CoreUtil.getApp(), "deviceUniqueIdNew", EQUIPMENT_ID);
    }

    public static String generateUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String getAndroidId() {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(CoreUtil.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            PKLogUtil.e("AppConfig", e.getMessage(), e);
        }
        // A null Android ID or any of the three listed fixed values is reported as empty, which
        // makes generateDeviceUniqueId use a random id instead.
        return (androidId == null || "9774d56d682e549c".equals(androidId) || "0123456789abcdef".equals(androidId) || "0000000000000000".equals(androidId)) ? "" : androidId;
    }

    public static String getClientId() {
        if (StringUtil.isNotNull(CLIENT_ID)) {
            return CLIENT_ID;
        } else {
            // Whatever the push SDK returns is kept in memory only; this method never writes it to
            // preferences.
            CLIENT_ID = PushManager.getInstance().getClientid(CoreUtil.getApp());
        }

        // 如果个推未初始化，取缓存的设备号
        if (StringUtil.isNull(CLIENT_ID)) {
            CLIENT_ID = (String) SpUtil.getParam(CoreUtil.getApp(), "clientId", "");
        }

        // Gives callers a non-null string even if the preference lookup yields null.
        if (null == CLIENT_ID) CLIENT_ID = "";

        return CLIENT_ID;
    }

    public static String getDeviceUniqueId() {
        if (StringUtil.isNull(EQUIPMENT_ID)) {
            EQUIPMENT_ID = (String) SpUtil.getParam(CoreUtil.getApp(), "deviceUniqueIdNew", "");
        }

        if (StringUtil.isNull(EQUIPMENT_ID)) {
            generateDeviceUniqueId();
        }

        return EQUIPMENT_ID;
    }

    private static String getRandomUUID() {
        // Math.random() * 9 + 1 lies in [1, 10), so the cast gives a leading digit from 1 to 9.
        String i = String.valueOf((int) (Math.random() * 9 + 1));
        int hashcode = UUID.randomUUID().toString().hashCode();
        if (hashcode < 0) {
            hashcode = -hashcode;
        }
        // %014d left-pads the absolute hash to 14 digits; for example digit 3 and hash 123456789
        // give "300000123456789", 15 characters. A non-negative int has at most 10 digits, so it
        // gets at least four leading zeros.
        return i + String.format("%014d", hashcode);
    }

    public static void setClientId(String clientId) {
        // Storing null as "" keeps getClientId's cached-value check from seeing null.
        if (null == clientId) CLIENT_ID = "";
        else CLIENT_ID = clientId;
    }
}

/* Stand-in for the face verification SDK's com.alipay.face.api.ZIMFacade (not served by any registry). There is no
 * camera check and no verification server: getMetaInfos describes this device and app as JSON; verify answers,
 * on the main thread, with the result the stand-in was told to give (setStandInResponse) -- or 1003 "user left"
 * when told nothing, and 1001 when install was never called. The vendor's record of each certifyId's outcome
 * is what the backend stand-in asks (standInResult). */
package com.alipay.face.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {
    private static boolean installed;
    private static ZIMResponse told;
    private static final java.util.Map<String, Integer> results = new java.util.concurrent.ConcurrentHashMap<>();

    ZIMFacade() {
    }

    public static void install(Context context) {
        installed = true;
    }

    /** Stand-in control: the result every following verify answers with (null: the user leaves, 1003). */
    public static void setStandInResponse(int code, String reason) {
        told = new ZIMResponse();
        told.code = code;
        told.reason = reason;
        told.msg = reason;
    }

    public static void clearStandInResponse() {
        told = null;
    }

    /** The vendor side: the outcome code of the check run for this certifyId, or null. */
    public static Integer standInResult(String certifyId) {
        return certifyId == null ? null : results.get(certifyId);
    }

    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("deviceModel", Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("appName", context.getPackageName());
            try {
                meta.put("appVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                meta.put("appVersion", "");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return meta.toString();
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, final ZIMCallback callback) {
        final ZIMResponse response = new ZIMResponse();
        if (!installed) {
            response.code = 1001;
            response.reason = "Z1001";
            response.msg = "face SDK not installed";
        } else if (certifyId == null || certifyId.isEmpty()) {
            response.code = 1001;
            response.reason = "Z1001";
            response.msg = "no certifyId";
        } else if (told != null) {
            response.code = told.code;
            response.reason = told.reason;
            response.msg = told.msg;
        } else {
            response.code = 1003;
            response.reason = "Z1003";
            response.msg = "user left the face check";
        }
        if (certifyId != null) results.put(certifyId, response.code);
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}

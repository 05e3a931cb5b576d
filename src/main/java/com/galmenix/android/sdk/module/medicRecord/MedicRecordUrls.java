/*
 * Builds web page URLs for the record list and record detail pages. SdkConfig decides between the
 * test host and the production host. The token and the common header parameters are encrypted by
 * SecurityCipher and sent as the key query parameter. Bad input returns a string starting with
 * "error" instead of a URL, so callers have to check the result before loading it.
 */
package com.galmenix.android.sdk.module.medicRecord;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.net.HeaderUtils;
import com.galmenix.android.sdk.config.SdkConfig;
import com.netease.mobsecurity.interfacejni.SecurityCipher;

import util.ParamMap;

public final class MedicRecordUrls {

    private static String getBaseUrl() {
        if (SdkConfig.isTest())
            return "https://test.patient-portal.example/patient_web/#/";
        return "https://sec.patient-portal.example/patient_web/#/";
    }

    public static String getMedicList(Context context, String token, Boolean isAllMember) {
        // A null or empty token gives an error string instead of an exception.
        if (TextUtils.isEmpty(token)) return "error: token is null";
        String data = HeaderUtils.commonParams(isAllMember
                ? ParamMap.of("updateUuid", token, "memberType", "all") : ParamMap.of("updateUuid", token));
        String key = new SecurityCipher(context).getWBEncryptString(data);
        return getBaseUrl() + "record_list?key=" + key;
    }

    public static String getMedicDetail(Context context, String token, String followTime) {
        if (TextUtils.isEmpty(token)) {
            return "error: token is null";
        }
        if (TextUtils.isEmpty(followTime)) {
            return "error:medicId is null";
        }
        String data = HeaderUtils.commonParams(ParamMap.of("updateUuid", token));
        String key = new SecurityCipher(context).getWBEncryptString(data);
        // followTime is appended as plain text after the encrypted key, not inside it.
        return getBaseUrl() + "record_detail?key=" + key + "&followTime=" + followTime;
    }
}

/* Stand-in for the optional face-verification SDK's com.hh.android.sdk.face.HHFaceVerify (not served by any
 * registry), which the SDK finds by name and starts with startFaceRecognize. There is no camera check: it
 * answers with the result it was told to give (setStandInResult) -- or "user left" when told nothing. The
 * params hand it the member's hhToken and the serviceType, and nothing hands a result back, so on a pass it
 * goes on with the call for that token and scene; a failed or left check places no call. */
package com.hh.android.sdk.face;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.galmenix.android.sdk.module.call.HHCall;

import java.util.HashMap;

public class HHFaceVerify {
    private static Boolean told;

    /** Stand-in control: true, every following check passes; false, it fails; null, the user leaves it. */
    public static void setStandInResult(Boolean passed) {
        told = passed;
    }

    public void startFaceRecognize(final Context context, final HashMap<String, String> params) {
        final Boolean passed = told;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (passed == null) return;
            if (passed) {
                HHCall.create(context).setCallScene(params.get("serviceType")).call(params.get("hhToken"));
            } else {
                Toast.makeText(context, "人脸验证未通过", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Starts real-name face verification in one of two ways. The static methods open HHBrowserAct with
 * intent extras carrying the user and title. The instance flow runs natively: startVerify stores
 * the user and service type in fields, shows a loading indicator and requests an access token. Its
 * success callback hands the token to startNativeFaceVerify, which builds a parameter map from
 * those fields and calls startFaceRecognize on a class loaded by reflection, so it only works
 * after startVerify has set them.
 */
package com.galmenix.android.sdk.module.verify;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.net.ErrorHelper;
import com.galmenix.android.sdk.base.net.request.HttpRequester;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.Strings;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.browser.HHBrowserAct;
import com.galmenix.android.sdk.module.remoteConfig.RemoteConfig;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.android.sdk.module.verify.data.AccessToken;
import com.galmenix.android.sdk.module.verify.data.BDTokenConfig;
import com.galmenix.android.sdk.uikit.widget.LoadingHelper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * 实名认证
 */

public final class FaceVerify {

    /**
     * Shared by the request callbacks and the reflective step, so the loading shown in startVerify
     * is hidden there and errors from either stage go through the same helper.
     */
    private final LoadingHelper loadingHelper = new LoadingHelper();
    private Context context;
    private HHUserPro userInfo;
    private String serviceType;

    public FaceVerify(Context context) {
        this.context = context;
    }

    public static void startBrowserFaceVerify(Context context, HHUserPro item) {
        Intent it = new Intent(context, HHBrowserAct.class);
        it.putExtra("hh.call.face.verify", true);
        it.putExtra("next.call.user", item);
        it.putExtra("HH.TITLE", context.getString(Strings.hh_face_web_title));
        context.startActivity(it);
    }

    public static void startBrowserFaceVerifyWithService(Context context, String serviceType, HHUserPro item) {
        Intent it = new Intent(context, HHBrowserAct.class);
        it.putExtra("hh.call.face.verify", true);
        it.putExtra("next.call.user", item);
        // A null or empty service type adds no extra, leaving the intent the same as the one built
        // by startBrowserFaceVerify.
        if (!TextUtils.isEmpty(serviceType)) it.putExtra("next.call.service.type", serviceType);
        it.putExtra("HH.TITLE", context.getString(Strings.hh_face_web_title));
        context.startActivity(it);
    }

    /**
     * Loads the face module by class name and calls its public startFaceRecognize(Context,
     * HashMap) with string fields; a class or method that cannot be found makes Class.forName or
     * getMethod throw, and the catch block shows the exception message.
     */
    @SuppressWarnings("unchecked")
    private void startNativeFaceVerify(String bdToken, boolean isGuardian) {
        try {
            String cName = "com.hh.android.sdk.face.HHFaceVerify";
            Class cType = Class.forName(cName);
            if (null != cType) {
                Object obj = cType.newInstance();
                Method method = cType.getMethod("startFaceRecognize", Context.class, HashMap.class);
                if (null == method) return;

                HashMap<String, String> item = new HashMap<>();
                // With isGuardian true, the name and ID number come from userInfo.userExtra, so a
                // null userExtra throws and ends in the catch; otherwise the user's own realName
                // and cardInfo are used.
                String guardianName = isGuardian ? userInfo.userExtra.guardianName : userInfo.realName;
                String cardInfo = isGuardian ? userInfo.userExtra.guardianCardInfo : userInfo.cardInfo;
                item.put("bdToken", bdToken);
                item.put("hhToken", userInfo.userToken);
                item.put("serviceType", serviceType);
                item.put("name", guardianName);       //姓名，必填
                item.put("id", cardInfo);             //身份证号，必填
                item.put("guardianName", userInfo.getGuardianName());    //监护人姓名
                if (isGuardian) {
                    item.put("isGuardianSelf", "self");   //就诊人与监护人一致
                }
                // Checked after the map is built but before invoking, so a missing name or ID
                // shows an error and the module is never started.
                if (TextUtils.isEmpty(guardianName) || TextUtils.isEmpty(cardInfo)) {
                    loadingHelper.showError(context, "缺少实名信息，无法验证");
                    return;
                }
                method.invoke(obj, context, item);
            } else {
                loadingHelper.showError(context, "实名认证异常：无法加载认证模块");
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadingHelper.showError(context, "实名认证异常：" + e.getMessage());
        }
    }

    /**
     * False when no remote config has been loaded, so a null config disables face OAuth.
     */
    static boolean isFaceOAuthEnabled() {
        RemoteConfig config = RemoteData.getRemoteConfig();
        return config != null && config.isFaceOAuth;
    }

    public void startVerify(HHUserPro userInfo, String serviceType, boolean isGuardianVerify) {
        loadingHelper.showLoading(context);
        // The fields are set before the request so the asynchronous success callback reads this
        // call's user and service type.
        this.userInfo = userInfo;
        this.serviceType = serviceType;
        HttpRequester.request(context,
                new BDTokenConfig(),
                new Response.Listener<AccessToken>() {
                    @Override
                    public void onResponse(AccessToken response) {
                        loadingHelper.hideLoading(context);
                        // A null token response only hides the loading indicator; no error is
                        // shown and verification does not start.
                        if (response != null) {
                            startNativeFaceVerify(response.access_token, isGuardianVerify);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingHelper.hideLoading(context);
                        loadingHelper.showError(context, ErrorHelper.getErrorMessage(context, error));
                    }
                });
    }

}

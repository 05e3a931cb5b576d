/*
 * Runs face verification in two ways. The instance path shows progress, requests an access token,
 * then calls the face SDK by reflection with a parameter map built from the stored user and
 * service type. The static doFaceCheck methods instead open the browser activity with flags, the
 * user and an optional service type. startForFaceSdk must come before verifyFace because it sets
 * mUserInfo and mServiceType, which the token callback reads. isFaceOAuthEnabled reads the cached
 * remote config and is used by CallLauncher.
 */
package app.talnevio;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.NetErrorMessages;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.browser.HHBrowserAct;
import com.galmenix.android.sdk.module.remoteConfig.RemoteConfig;
import com.galmenix.android.sdk.module.verify.data.AccessToken;

import java.lang.reflect.Method;
import java.util.HashMap;

import com.galmenix.android.sdk.base.net.request.HttpRequester;
import app.confirm.TokenRequest;
import app.remoteconfig.RemoteConfigCache;
import tips.TipsHelper;

/**
 * 面部认证器
 * 负责人脸验证流程：准备参数 → 获取AccessToken → 启动面部识别
 */
public final class FaceVerifier {

    /**
     * Keys of the parameter map passed to the face SDK's startFaceRecognize.
     */
    private static final String KeyBDToken = "bdToken";
    private static final String KeyHHToken = "hhToken";
    private static final String KeyID = "id";
    private static final String KeyName = "name";
    private static final String KeyGuardianName = "guardianName";
    private static final String KeyServiceType = "serviceType";
    private static final String KeyIsGuardianSelf = "isGuardianSelf";

    private final TipsHelper mTips = new TipsHelper();
    private Context mContext;
    private HHUserPro mUserInfo;
    private String mServiceType;

    public FaceVerifier(Context context) {
        mContext = context;
    }

    /**
     * 启动面部识别（需要先获取AccessToken）
     * @param userInfo 用户信息（含实名信息）
     * @param serviceType 服务类型
     * @param isGuardian 是否为监护人认证
     */
    public void startForFaceSdk(HHUserPro userInfo, final String serviceType, final boolean isGuardian) {
        // Progress is shown before the request, and both response listeners hide it.
        mTips.showProgress(mContext);
        // These fields are stored before the request because verifyFace reads them from the
        // asynchronous callback.
        mUserInfo = userInfo;
        mServiceType = serviceType;
        HttpRequester.request(mContext, new TokenRequest(),
                new Response.Listener<AccessToken>() {
                    @Override
                    public void onResponse(AccessToken response) {
                        mTips.hideProgress(mContext);
                        // A null token only hides progress; no error tip is shown and verification
                        // does not start.
                        if (response != null) {
                            verifyFace(response.access_token, isGuardian);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        mTips.hideProgress(mContext);
                        // Network errors are turned into a readable message for the user.
                        mTips.errorTips(mContext, NetErrorMessages.getMessage(mContext, e));
                    }
                });
    }

    /**
     * 通过反射调用面部识别SDK
     * @param accessToken AccessToken
     * @param isGuardian 是否为监护人
     */
    private void verifyFace(String accessToken, boolean isGuardian) {
        try {
            // Loading the SDK by name keeps it optional; a missing class or a missing public
            // no-arg constructor throws and falls to the catch below.
            Class<?> faceSdkClass = Class.forName("com.hh.android.sdk.face.HHFaceVerify");
            Object faceSdkInstance = faceSdkClass.newInstance();
            Method method = faceSdkClass.getMethod("startFaceRecognize", Context.class, HashMap.class);
            if (method != null) {
                HashMap<String, String> params = new HashMap<>();
                // Guardian mode takes name and ID from userExtra, otherwise from the user's own
                // real-name fields.
                String name = isGuardian ? mUserInfo.userExtra.guardianName : mUserInfo.realName;
                String number = isGuardian ? mUserInfo.userExtra.guardianCardInfo : mUserInfo.cardInfo;
                params.put(KeyBDToken, accessToken);
                params.put(KeyHHToken, mUserInfo.userToken);
                params.put(KeyServiceType, mServiceType);
                params.put(KeyName, name);
                params.put(KeyID, number);
                params.put(KeyGuardianName, mUserInfo.getGuardianName());
                if (isGuardian) {
                    // Only guardian mode adds this marker; otherwise the key is absent from the
                    // map.
                    params.put(KeyIsGuardianSelf, "self");
                }
                // The SDK is invoked only when both name and ID are non-empty; otherwise the user
                // sees a missing-information tip.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
                    mTips.errorTips(mContext, "缺少实名信息，无法验证");
                } else {
                    method.invoke(faceSdkInstance, mContext, params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Every reflection or SDK failure is reported to the user with the exception message
            // appended.
            mTips.errorTips(mContext, "实名认证异常：" + e.getMessage());
        }
    }

    /**
     * 进行面部认证（入口方法）
     * 启动WebActivity进行认证
     * @param context 上下文
     * @param user 用户信息
     */
    public static void doFaceCheck(Context context, HHUserPro user) {
        // Opens the browser page in face-verify mode, passing the user so the page can carry on
        // with the call afterwards.
        Intent intent = new Intent(context, HHBrowserAct.class);
        intent.putExtra("hh.call.face.verify", true);
        intent.putExtra("next.call.user", user);
        intent.putExtra("HH.TITLE", context.getString(R.string.hh_face_web_title));
        context.startActivity(intent);
    }

    /**
     * 进行面部认证（带服务类型）
     * @param context 上下文
     * @param serviceType 服务类型
     * @param user 用户信息
     */
    public static void doFaceCheck(Context context, String serviceType, HHUserPro user) {
        Intent intent = new Intent(context, HHBrowserAct.class);
        intent.putExtra("hh.call.face.verify", true);
        intent.putExtra("next.call.user", user);
        // The service type extra is added only when it is non-empty, so null and "" send nothing.
        if (!TextUtils.isEmpty(serviceType)) {
            intent.putExtra("next.call.service.type", serviceType);
        }
        intent.putExtra("HH.TITLE", context.getString(R.string.hh_face_web_title));
        context.startActivity(intent);
    }

    /**
     * 检查远程配置中是否开启面部认证
     * @return true 表示开启面部认证
     */
    static boolean isFaceOAuthEnabled() {
        // Face verification counts as off until a remote config has been cached.
        RemoteConfig data = RemoteConfigCache.getRemoteData();
        if (data != null) {
            return data.isFaceOAuth;
        }
        return false;
    }
}

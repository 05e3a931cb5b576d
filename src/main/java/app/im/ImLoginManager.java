/*
 * Logs the cached user into Tencent IM, using the user's uuid as the IM user ID and the stored
 * signature from UserSession. Account logins by token or third-party info go through
 * LoginController, and each success starts an IM login if none is active. IM login failures with
 * code 6208 run doLogin(context) again, and code 70001 runs doAutoLoginWhenSigExpired, which logs
 * the account in again by its cached token. All access goes through one shared instance.
 */
package app.im;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.net.UserSession;

import com.galmenix.android.sdk.HHSdk;
import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.LoginController;
import com.galmenix.android.sdk.module.call.CallRelay;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import app.portal.PortalUrls;
import call.listener.ResultListener;
import util.ParamMap;
import init.SdkInitChecker;
import com.galmenix.android.sdk.logger.HHStatistics;

import java.util.HashMap;

/**
 * Tim 登录管理
 */

public class ImLoginManager {

    private static ImLoginManager instance;

    private ImLoginManager() {

    }

    public static ImLoginManager getInstance() {
        // Every call takes the class lock, so two threads cannot both create an instance.
        synchronized (ImLoginManager.class) {
            if (instance == null) {
                instance = new ImLoginManager();
            }
        }
        return instance;
    }


    /**
     * Returns without action when no user is cached. If IM already has a login user, it compares
     * that ID with the cached uuid as a string. A match logs in again with the stored signature,
     * and a mismatch logs out first. With no IM login at all, it falls back to doLogin(context),
     * which logs in the same way but reports the non-AUTO statistics actions.
     */
    public void doAutoLogin(Context context) {
        SdkInitChecker.check(context);
        HHUser userInfo = UserSession.getUserInfo(context);
        if (userInfo == null) {
            return;
        }

        Logger.e("do auto login");
        if (isTimLogin()) {
            String newUserId = String.valueOf(userInfo.uuid);
            String tempUserId = V2TIMManager.getInstance().getLoginUser();

            if (TextUtils.equals(tempUserId, newUserId)) {
                loginTimWithUser(context, userInfo);
            } else {
                // Both callbacks go on to log in, so a failed logout still ends with the cached
                // user logging in.
                V2TIMManager.getInstance().logout(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        loginTimWithUser(context, userInfo);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        loginTimWithUser(context, userInfo);
                    }
                });
            }
        } else {
            Logger.e("find can not auto login,now do login");
            doLogin(context);
        }
    }

    /**
     * Reports AUTO_IM_LOGIN_SUCCESS or AUTO_IM_LOGIN_FAIL. Its error handling matches
     * doLogin(context), so the two login paths recover the same way.
     */
    private void loginTimWithUser(Context context, HHUser userInfo) {
        V2TIMManager.getInstance().login(String.valueOf(userInfo.uuid), userInfo.tencentUserSign, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Logger.e("auto login success");
                HHStatistics.sendLog(context, ParamMap.of("action", "AUTO_IM_LOGIN_SUCCESS"));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.e("auto login fail  error --->" + errorMsg + "  code --->" + errorCode);
                HHStatistics.sendLog(context,
                        ParamMap.of("action",
                                "AUTO_IM_LOGIN_FAIL",
                                "message",
                                "登录失败 code=" + errorCode));
                // Code 6208 starts a fresh doLogin with the same cached uuid and signature. Codes
                // other than 6208 and 70001 are only logged and reported.
                if (errorCode == 6208) {
                    doLogin(context);
                } else if (errorCode == 70001) {//用户sig过期
                    doAutoLoginWhenSigExpired(context);
                }
            }
        });
    }


    /**
     * 已登录
     */
    public boolean isTimLogin() {
        // A null or empty login user ID from the SDK counts as not logged in.
        return !TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser());
    }

    /**
     * Order matters here: the old IM session is dropped before the token login. The account result
     * then goes to handleLoginResult, which may start the IM login and notifies the listener if
     * one is given.
     */
    public void doLogin(Context appContext, String userToken, final ResultListener listener) {
        logOutIfAccountChanged(appContext, userToken);

        LoginController.loginByToken(appContext, userToken, (success, message) ->
                handleLoginResult(appContext, listener, success, message));
    }

    /**
     * 第三方用户信息登录
     *
     * @param listener 监听
     * @param infoMap  第三方用户信息
     */
    public void doLoginForThirdId(Context context, HashMap<String, Object> infoMap, final ResultListener listener) {
        // On success, an IM login starts if none is active. Only when a listener is given does the
        // code report success, queue the member-selection call listener and open the portal URL,
        // so a null listener skips the portal.
        LoginController.loginByThirdInfo(context, infoMap, new com.galmenix.android.sdk.base.controller.ResultListener() {
            @Override
            public void onResult(boolean success, String message) {
                if (success) {
                    if (!ImLoginManager.getInstance().isTimLogin()) {
                        ImLoginManager.getInstance().doLogin(context);
                    }
                    if (listener != null) {
                        listener.onSuccess();

                        CallRelay.addNext(HHSdk.selectMemberCallListener(context));
                        SDKRoute.browser(context, PortalUrls.getPortalUrl());
                    }
                } else {
                    if (listener != null) {
                        listener.onError(message);
                    }
                }
            }
        });
    }

    /**
     * 退出登录
     */

    public void logOut() {
        // The outcome is only logged; callers do not wait for the logout to finish.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Logger.e("Tim account login out success");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.e("Time account login out error --->" + errorMsg);
            }
        });
    }

    /**
     * Checks SDK setup, reads the cached user and logs into IM with it. Success and failure are
     * reported as IM_LOGIN_SUCCESS and IM_LOGIN_FAIL.
     */
    public void doLogin(Context context) {
        SdkInitChecker.check(context);
        HHUser userInfo = UserSession.getUserInfo(context);

        V2TIMManager.getInstance().login(String.valueOf(userInfo.uuid), userInfo.tencentUserSign, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Logger.e("do TIM login success --->");
                HHStatistics.sendLog(context, ParamMap.of("action", "IM_LOGIN_SUCCESS"));

            }

            @Override
            public void onError(int code, String desc) {
                Logger.e("do TIM login fail  error --->" + desc + "  code --->" + code);
                HHStatistics.sendLog(context,
                        ParamMap.of("action",
                                "IM_LOGIN_FAIL",
                                "message",
                                "登录失败 code=" + code));

                if (code == 6208) {
                    doLogin(context);
                } else if (code == 70001) {//用户sig过期
                    doAutoLoginWhenSigExpired(context);
                }
            }
        });
    }

    /**
     * Recovers from an expired signature by repeating the account login with the cached token and
     * no listener. handleLoginResult then starts the IM login if none is active. An empty token
     * does nothing, and any exception is logged and swallowed.
     */
    public static void doAutoLoginWhenSigExpired(Context appContext) {
        try {
            UserSession.protectedCache(appContext);

            String token = UserSession.getUserToken(appContext);
            if (!TextUtils.isEmpty(token)) {
                // The token is read before release is called, because the new login depends on
                // that token.
                UserSession.release();
                getInstance().doLogin(appContext, token, null);
            }
        } catch (Exception e) {
            Logger.e("doAutoLoginWhenSigExpired exception");

        }
    }

    /*
     * 账号变化时退出Tim登录
     */
    private static void logOutIfAccountChanged(Context context, String token) {
        // Logs out of IM only when a non-empty cached token differs from the incoming one. For
        // example, cached "a" with incoming "b" logs out, while an empty cache leaves IM alone.
        try {
            String cacheToken = UserSession.getUserToken(context);
            if (!TextUtils.isEmpty(cacheToken)) {
                if (!TextUtils.equals(token, cacheToken)) {
                    getInstance().logOut();
                }
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * The listener hears of success as soon as the account login succeeds. The IM login it may
     * start runs asynchronously, and its outcome is only logged and reported.
     */
    private static void handleLoginResult(Context appContext,
                                          ResultListener listener,
                                          boolean success, String message) {
        if (success) {
            if (!ImLoginManager.getInstance().isTimLogin()) {
                ImLoginManager.getInstance().doLogin(appContext);
            }

            if (listener != null) {
                listener.onSuccess();
            }
        } else {
            if (listener != null) {
                listener.onError(message);
            }
        }
    }
}

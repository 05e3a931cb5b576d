/*
 * Starts the IM SDK and wires app-level handling onto it. init resets and reinitializes the SDK
 * with a listener that only logs connection failures, signals forced logouts to the app and logs
 * them to statistics, and triggers re-login when the user signature expires. It then registers one
 * shared message listener, starts auto-login and starts the custom message handler, in that order.
 * Any exception along the way is logged and swallowed.
 */
package app.im;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import com.galmenix.android.sdk.logger.HHStatistics;
import util.ParamMap;

public class TimSdkInitializer {
    /**
     * Kept across init calls so the same instance can be removed before it is added again.
     */
    private static ImNewMessageListener customMessageListener;
    // TIM SDKAppID placeholder
    public static final int APP_ID = 0;
    private static final String ACTION = "action";

    /**
     * The context from the first call builds the listener; contexts passed later are ignored.
     */
    private static ImNewMessageListener getCustomMessageListener(final Context context) {
        synchronized (TimSdkInitializer.class) {
            if (customMessageListener == null) {
                customMessageListener = new ImNewMessageListener(context);
            }
        }
        return customMessageListener;
    }

    public static void init(final Context context) {
        try {
            // Tearing down first lets init be called more than once.
            V2TIMManager.getInstance().unInitSDK();
            V2TIMManager.getInstance().initSDK(context, APP_ID, new V2TIMSDKConfig(), new V2TIMSDKListener() {

                @Override
                public void onConnecting() {
                    super.onConnecting();
                }

                @Override
                public void onConnectSuccess() {
                    super.onConnectSuccess();
                }

                @Override
                public void onConnectFailed(int code, String error) {
                    Logger.e("TIM:onDisconnected");
                }

                @Override
                public void onKickedOffline() {
                    // A forced logout is passed on to app-level status handling and recorded as a
                    // statistics log.
                    Logger.e("user onForceOffline");
                    ImStatusNotifier.onForceOffline();
                    HHStatistics.sendLog(context, ParamMap.of(ACTION, "onForceOffline"));
                }

                @Override
                public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                    super.onSelfInfoUpdated(info);
                }

                @Override
                public void onUserSigExpired() {
                    // An expired signature starts an automatic re-login with the captured context.
                    Logger.e("user onUserSigExpired");
                    ImLoginManager.doAutoLoginWhenSigExpired(context);
                    HHStatistics.sendLog(context, ParamMap.of(ACTION, "onUserSigExpired"));
                }
            });
            // 需要先移除一次，避免多次注册
            if (customMessageListener != null) {
                V2TIMManager.getMessageManager().removeAdvancedMsgListener(customMessageListener);
            }
            V2TIMManager.getMessageManager().addAdvancedMsgListener(getCustomMessageListener(context));

            // Login and message handling start only after the SDK is initialized and the listener
            // is registered.
            ImLoginManager.getInstance().doAutoLogin(context);

            CustomMessageHandler.getInstance(context).start();
        } catch (Exception e) {
            // Failures in login or handler startup end here too, so callers never see an
            // exception.
            Logger.e(e.getMessage());
        }
    }
}

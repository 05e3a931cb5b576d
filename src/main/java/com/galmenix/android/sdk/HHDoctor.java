package com.galmenix.android.sdk;

import com.galmenix.android.sdk.module.system.HHInitTime;
import android.content.Context;

import com.galmenix.android.sdk.base.net.UserSession;
import com.galmenix.android.sdk.config.HHSDKOptions;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.HHCall;

import app.im.ImLoginManager;
import app.im.TimSdkInitializer;
import call.listener.CallListener;
import call.listener.CallNotifier;
import call.listener.ResultListener;

/**
 * The doctor-video SDK's entry: the host starts it with its options, logs its user in by the
 * user's token, opens the message home and starts calls.
 */
public final class HHDoctor {
    private static boolean initialized;

    private HHDoctor() {
    }

    public static void init(Context context, HHSDKOptions options) {
        SdkConfig.initFromOption(options);
        initialized = true;
        TimSdkInitializer.init(context.getApplicationContext());
        HHInitTime.initTime(context.getApplicationContext());
    }

    /** Until the host has started the SDK, an incoming call waits for it. */
    public static boolean isMainTaskLaunching() {
        return !initialized;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Extension data sent with the next login's requests (the host's order id). */
    public static void setExtension(String ext) {
        SdkConfig.setExt(ext);
    }

    public static void login(Context context, String userToken, ResultListener listener) {
        ImLoginManager.getInstance().doLogin(context.getApplicationContext(), userToken, listener);
    }

    public static boolean isLoggedIn(Context context) {
        return UserSession.checkLogin(context);
    }

    public static void message(Context context) {
        SDKRoute.message(context);
    }

    /** A call for whichever member the doctor's side takes. */
    public static void call(Context context, CallListener listener) {
        CallNotifier.addListener(listener);
        HHCall.create(context).call(CallType.all.getCode());
    }

    /** A call for the member of this user token. */
    public static void call(Context context, String userToken, CallListener listener) {
        CallNotifier.addListener(listener);
        HHCall.create(context).call(userToken);
    }
}

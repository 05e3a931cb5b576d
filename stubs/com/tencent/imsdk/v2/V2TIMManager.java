/* Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMManager. The served imsdk cannot start here (its init loads
 * Android-only native libraries), so this stand-in keeps the IM state in the process, with no IM server: initSDK
 * connects at once; login takes any user id with a non-empty user sig (an empty sig answers 70001, a call before
 * initSDK 6013); sendC2CCustomMessage succeeds for a logged-in user and is kept in the sent list
 * (getStandInSentMessages), and a message to oneself is also received; receiveStandInC2CCustomMessage hands the
 * logged-in user a custom message from another user as the server would; kickStandInUserOffline and
 * expireStandInUserSig log the user out as the server does when another device logs in or the user sig runs out.
 * Callbacks and listeners run on the main thread. */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class V2TIMManager {
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_USER_SIG_INVALID = 70001;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<V2TIMMessage> sent = new ArrayList<>();
    private boolean initialized;
    private String loginUser;
    private V2TIMSDKListener sdkListener;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, final V2TIMSDKListener listener) {
        initialized = true;
        sdkListener = listener;
        if (listener != null) {
            post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    public void unInitSDK() {
        initialized = false;
        loginUser = null;
    }

    public void login(String userID, String userSig, final V2TIMCallback callback) {
        if (!initialized) {
            post(() -> callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized"));
            return;
        }
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(() -> callback.onError(ERR_USER_SIG_INVALID, "user id or user sig is empty"));
            return;
        }
        loginUser = userID;
        post(callback::onSuccess);
    }

    public void logout(final V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** Server time in seconds. */
    public long getServerTime() {
        return System.currentTimeMillis() / 1000;
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, final V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser == null) {
            post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return null;
        }
        final V2TIMMessage message = new V2TIMMessage(UUID.randomUUID().toString(), userID, getServerTime(), customData, true);
        sent.add(message);
        post(() -> callback.onSuccess(message));
        if (loginUser.equals(userID)) {
            receiveStandInC2CCustomMessage(userID, customData);
        }
        return message.msgID;
    }

    /** Stand-in control: the messages sent since start, oldest first. */
    public List<V2TIMMessage> getStandInSentMessages() {
        return new ArrayList<>(sent);
    }

    /** Stand-in control: the IM server delivers a custom message from fromUserID; false when no one is logged in. */
    public boolean receiveStandInC2CCustomMessage(String fromUserID, byte[] customData) {
        if (loginUser == null) {
            return false;
        }
        final V2TIMMessage message = new V2TIMMessage(UUID.randomUUID().toString(), fromUserID, getServerTime(), customData, false);
        MESSAGE_MANAGER.received.add(message);
        post(() -> {
            for (V2TIMAdvancedMsgListener listener : new ArrayList<>(MESSAGE_MANAGER.listeners)) {
                listener.onRecvNewMessage(message);
            }
        });
        return true;
    }

    /** Stand-in control: the user logged in on another device; this one is logged out and told. */
    public void kickStandInUserOffline() {
        loginUser = null;
        if (sdkListener != null) post(sdkListener::onKickedOffline);
    }

    /** Stand-in control: the logged-in user's sig ran out; the user is logged out and told. */
    public void expireStandInUserSig() {
        loginUser = null;
        if (sdkListener != null) post(sdkListener::onUserSigExpired);
    }
}

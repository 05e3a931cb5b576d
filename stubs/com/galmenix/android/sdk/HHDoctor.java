package com.galmenix.android.sdk;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

import call.listener.CallListener;
import call.listener.ResultListener;

/**
 * Stand-in for the doctor-video SDK's entry class, whose core (session, signalling, video) is not in
 * this tree and cannot be had here. It keeps the login state the host hands it; a call starts an
 * order and stays "calling", since no doctor service answers here.
 */
public final class HHDoctor {

    private static final String TAG = "HHDoctor";
    private static String extension;
    private static String userToken;

    private HHDoctor() {
    }

    public static void setExtension(String ext) {
        extension = ext;
    }

    public static void login(Context context, String token, ResultListener listener) {
        if (token == null || token.isEmpty()) {
            userToken = null;
            if (listener != null) listener.onError("userToken is empty");
            return;
        }
        userToken = token;
        Log.d(TAG, "login " + token + (extension == null ? "" : " ext=" + extension));
        if (listener != null) listener.onSuccess();
    }

    public static boolean isLoggedIn(Context context) {
        return userToken != null;
    }

    public static void message(Context context) {
        Log.d(TAG, "message home requested, logged in: " + isLoggedIn(context));
    }

    public static void call(Context context, CallListener listener) {
        call(context, userToken, listener);
    }

    public static void call(Context context, String token, CallListener listener) {
        if (listener == null) return;
        if (!isLoggedIn(context) || token == null || token.isEmpty()) {
            listener.onFail(-1);
            return;
        }
        listener.onStart(UUID.randomUUID().toString());
        listener.onCalling();
    }

    public static boolean isMainTaskLaunching() {
        return false;
    }
}

package com.galmenix.android.sdk.base.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.user.UserExtension;
import com.google.gson.Gson;

/**
 * user session for uuid and token: the logged-in user and the token it logged in with, kept in
 * memory and, once a context is given, in the SDK's preferences.
 */
public final class UserSession {
    private static final String PREFS = "hh_sdk_session";
    private static long mCacheUUID;
    private static String mUserToken;
    private static UserExtension mUser;

    public static void cacheUUID(long uuid) {
        mCacheUUID = uuid;
    }

    public static void clear() {
        // Back to the same values as before anything was cached.
        mCacheUUID = 0;
        mUserToken = null;
        mUser = null;
    }

    public static String getUserToken() {
        return mUserToken;
    }

    /**
     * Null or empty tokens are ignored and the previous token stays. Only clear() removes it.
     */
    public static void staticToken(String token) {
        if(!TextUtils.isEmpty(token)) {
            mUserToken = token;
        }
    }

    public static long uuid() {
        return mCacheUUID;
    }

    /** Keeps the user that a login or a user-info request returned; its token too, if it has one. */
    public static void cacheInfo(UserExtension info, Context context) {
        if (info == null) return;
        mUser = info;
        cacheUUID(info.uuid);
        staticToken(info.userToken);
        protectedCache(context);
    }

    /** Writes the session in memory to the preferences, so a release() leaves it readable there. */
    public static void protectedCache(Context context) {
        if (context == null) return;
        prefs(context).edit().putString("token", mUserToken)
                .putString("user", mUser == null ? null : new Gson().toJson(mUser)).apply();
    }

    /** Forgets the session in memory (the preferences keep it until the next login). */
    public static void release() {
        clear();
    }

    public static boolean staticUser() {
        return mUser != null;
    }

    public static UserExtension getUserInfo(Context context) {
        if (mUser == null && context != null) {
            String json = prefs(context).getString("user", null);
            if (json != null) {
                mUser = new Gson().fromJson(json, UserExtension.class);
                cacheUUID(mUser.uuid);
            }
        }
        return mUser;
    }

    public static String getUserToken(Context context) {
        if (TextUtils.isEmpty(mUserToken) && context != null) {
            return prefs(context).getString("token", null);
        }
        return mUserToken;
    }

    public static String getUUID(Context context) {
        UserExtension user = getUserInfo(context);
        return user == null || user.uuid == 0 ? null : String.valueOf(user.uuid);
    }

    public static boolean checkLogin(Context context) {
        return !TextUtils.isEmpty(getUserToken(context)) && getUserInfo(context) != null;
    }

    public static String getPhone(Context context) {
        UserExtension user = getUserInfo(context);
        return user == null ? null : user.phoneNum;
    }

    /** The logo of the user's company (shown on a TV's call screen). */
    public static String getCompanyLogo(Context context) {
        UserExtension user = getUserInfo(context);
        return user == null ? null : user.companyLogo;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

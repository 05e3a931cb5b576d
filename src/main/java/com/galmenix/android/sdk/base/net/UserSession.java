package com.galmenix.android.sdk.base.net;

import android.text.TextUtils;

/**
 * user session for uuid and token
 */
public final class UserSession {
    private static long mCacheUUID;
    private static String mUserToken;

    public static void cacheUUID(long uuid) {
        mCacheUUID = uuid;
    }

    public static void clear() {
        // Back to the same values as before anything was cached.
        mCacheUUID = 0;
        mUserToken = null;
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
}

/*
 * Wraps one process-wide SecruityInfo instance to encrypt request bodies and decrypt response
 * bodies. create(Context) should be called first. If it was not, encrypt and decrypt build the
 * instance from AppRequestQueue.mContext, so they still work once a request queue has been made.
 */
package com.galmenix.android.sdk.base.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.netease.mobsecurity.interfacejni.SecruityInfo;

public class CryptoManager {
    private SecruityInfo mInfo;
    private static CryptoManager instance;

    public static CryptoManager getInstance() {
        synchronized (CryptoManager.class) {
            if (instance == null) {
                instance = new CryptoManager();
            }

            return instance;
        }
    }

    public void create(Context context) {
        mInfo = new SecruityInfo(context);
    }

    public String decrypt(String result) {
        // Empty input yields null here, while encrypt yields an empty string for the same case.
        if (TextUtils.isEmpty(result)) {
            return null;
        }

        if(mInfo == null) {
            Log.e("HHSecurityInfo","mInfo 是空的============");
            Context context = AppRequestQueue.mContext;
            if(context != null) {
                mInfo = new SecruityInfo(context);
            } else {
                return "";
            }
        }

        String decryptString = mInfo.decryptStringFromServer(result);

        return decryptString;
    }

    public String encrypt(String json) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }

        if(mInfo == null) {
            Log.e("HHSecurityInfo","mInfo 是空的============");
            Context context = AppRequestQueue.mContext;
            if(context != null) {
                mInfo = new SecruityInfo(context);
            } else {
                return "";
            }
        }

        String encryptString = mInfo.encryptStringToServer(json);

        return encryptString;
    }
}

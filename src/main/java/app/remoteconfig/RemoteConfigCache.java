/*
 * Keeps one RemoteConfig in a static field, which a GET request or updateRemoteData fills and
 * clearData empties. When the field is set, both load methods skip the network and report straight
 * to their listener. The getters read the field and fall back to defaults when it, or the part
 * they need, is null.
 */
package app.remoteconfig;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.remoteConfig.RemoteConfig;
import com.orhanobut.logger.Logger;

import com.galmenix.android.sdk.base.net.request.HttpRequester;

public final class RemoteConfigCache {

    private static RemoteConfig mCacheData;

    public static void loadRemoteData(Context context, RemoteConfigListener listener) {
        try {
            // A cached value short-circuits the request, so a fresh fetch needs clearData first.
            if (mCacheData != null) {
                if (listener != null) {
                    listener.onLoaded();
                }
                return;
            }

            HttpRequester.request(context, new RemoteConfigRequest(), new Response.Listener<RemoteConfig>() {
                @Override
                public void onResponse(RemoteConfig response) {
                    mCacheData = response;
                    if (listener != null) {
                        listener.onLoaded();
                    }
                }
            }, new Response.ErrorListener() {
                // On a network error the listener is not called and the cache stays as it was.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while issuing the request land here; failures reported later
            // go to the error listener.
            Logger.e("loadRemoteData error:" + e.getMessage());
        }

    }


    public static boolean needAuthProtocol() {
        return mCacheData != null && mCacheData.jsonConfig() != null && mCacheData.jsonConfig().needAuthProtocol;
    }

    public static long getChangeDoctorTime() {
        if (null != mCacheData && mCacheData.changeDoctorTime > 0) {
            // Scaled by 1000, e.g. a configured 60 gives 60000. A zero, negative or missing value
            // gives 180 * 1000 = 180000.
            return (mCacheData.changeDoctorTime * 1000);
        }
        return (long) 180 * 1000;
    }

    public static RemoteConfig getRemoteData() {
        return mCacheData;
    }

    public static void updateRemoteData(RemoteConfig data) {
        // Null input leaves the current cache unchanged.
        if (data != null) {
            mCacheData = data;
        }
    }

    public static void clearData() {
        mCacheData = null;
    }

    public static void loadRemoteDataWithUI(Context context, Response.Listener<RemoteConfig> listener, Response.ErrorListener errorListener) {
        // 如果缓存中有，直接返回
        if (mCacheData == null) {
            HttpRequester.request(context, new RemoteConfigRequest(), listener, errorListener);
        } else {
           if(listener!=null){
               listener.onResponse(mCacheData);
           }
        }
    }

    public static String getVideoBackground() {
        // Falls back to a fixed image address when there is no config, no TV config, or an empty
        // background value.
        if (getRemoteData() != null && getRemoteData().tvConfig() != null && !TextUtils.isEmpty(getRemoteData().tvConfig().getDoctorVideoBg())) {
            return getRemoteData().tvConfig().getDoctorVideoBg();
        }
        return "https://imgs.cdn.example/20220427-142812.png";
    }
}

/*
 * Keeps one static RemoteConfig in memory and reads settings from it with defaults. loadRemoteData
 * and fetchRemoteConfig request the config over HTTP only while the cache is empty, and
 * setRemoteConfig and clear change the cache directly. Reads made before a config is stored return
 * the defaults.
 */
package com.galmenix.android.sdk.module.remoteConfig;

import sdk.util.logging.Log2;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.net.request.HttpRequester;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * @Desc 远程配置数据
 */
public final class RemoteData {
    /**
     * Shared by all static methods. Null means no config is loaded yet.
     */
    private static RemoteConfig cachedConfig;

    public static void clear() {
        cachedConfig = null;
    }

    /**
     * The config holds seconds and the result is milliseconds, so 60 gives 60000. A missing config
     * or a value of zero or below gives 180000, which is three minutes.
     */
    public static long getChangeDoctorTimeMillis(){
        if(cachedConfig != null){
            if(cachedConfig.changeDoctorTime > 0){
                return cachedConfig.changeDoctorTime*1000;
            }
        }
        return 180000;
    }

    public static RemoteConfig getRemoteConfig(){
        return cachedConfig;
    }

    public static String getDoctorVideoBg2(){
        // The checks run in order and stop early, so tvConfig() is only called on a non-null
        // config.
        if(getRemoteConfig() != null && getRemoteConfig().tvConfig() != null && !TextUtils.isEmpty(getRemoteConfig().tvConfig().getDoctorVideoBg())){
            return getRemoteConfig().tvConfig().getDoctorVideoBg();
        }
        return "https://imgs.clinic-api.example/20220427-142812.png";
    }

    public static void loadRemoteData(Context context,LoadCallback listener){
        try {
            // When a config is already cached, the listener runs at once, on the calling thread,
            // and no request is made.
            if(cachedConfig != null){
                if(listener != null){
                    listener.onLoaded();
                }
                return;
            }
            HttpRequester.request(context, new SdkServiceConfig(), new Response.Listener<RemoteConfig>() {
                @Override
                public void onResponse(RemoteConfig response) {
                    // The response is stored without a null check, unlike in setRemoteConfig.
                    cachedConfig = response;
                    if(listener != null) listener.onLoaded();
                }
            }, new Response.ErrorListener() {
                // On error the listener is still called, with the cache left empty, so the next
                // call tries again.
                @Override
                public void onErrorResponse(VolleyError error) {
                    if(listener != null) listener.onLoaded();
                }
            });
        }catch (Exception e){
            // If starting the request throws, the exception is only logged and the listener is
            // never called.
            Log2.d("loadRemoteData error:"+e.getMessage());
        }
    }

    /**
     * A network response here goes to the caller's listener and does not fill the cache. Only
     * loadRemoteData and setRemoteConfig store a config.
     */
    public static void fetchRemoteConfig(Context context, Response.Listener<RemoteConfig> listener, Response.ErrorListener errorListener) {
        if(cachedConfig == null){
            HttpRequester.request(context, new SdkServiceConfig(),listener,errorListener);
        }else{
            if(listener != null){
                listener.onResponse(cachedConfig);
            }
        }
    }

    public static boolean isNeedAuthProtocol() {
        if(cachedConfig != null && cachedConfig.jsonConfig() != null){
            // Returns false when no config or no jsonConfig is loaded.
            return cachedConfig.jsonConfig().needAuthProtocol;
        }
        return false;
    }


    public static void setRemoteConfig(RemoteConfig remoteConfig) {
        // A null argument is ignored, so clear() is the only way to empty the cache.
        if(remoteConfig != null){
            cachedConfig = remoteConfig;
        }
    }
}

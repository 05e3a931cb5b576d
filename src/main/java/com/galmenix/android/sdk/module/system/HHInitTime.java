/*
 * Fetches server time and records the offset between the server and device clocks when that offset
 * is large. initTime sends a TimeRequest whose response is parsed as an HHModel wrapping
 * HHTimeModel. The success listener computes server time minus local time and passes it to
 * AppDebugFlags only beyond a threshold, then reports to the optional callback. Request errors
 * report false; an exception thrown while sending is only logged, and the callback is then never
 * called.
 */
package com.galmenix.android.sdk.module.system;

import android.content.Context;

import request.BaseRequest;
import com.galmenix.android.sdk.base.net.request.HttpRequester;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import config.AppDebugFlags;

import java.io.Serializable;
import java.lang.reflect.Type;

public final class HHInitTime {
    /**
     * Set to true on a non-null time response and never reset here.
     */
    private static boolean isLoadInit;

    public static void initTime(Context c){
        initTime(c, null);
    }

    public static void initTime(Context c,final InitCallback callback) {
        try{
            HttpRequester.request(c, new TimeRequest(),
                    new Response.Listener<HHTimeModel>() {
                        @Override
                        public void onResponse(HHTimeModel response) {
                            if(response != null){
                                try {
                                    isLoadInit = true;
                                    // Example: server time 10 000 000 and device time 6 000 000
                                    // give a diff of 4 000 000 ms, which reaches the 3 000 000 ms
                                    // threshold (50 minutes) and is stored. A difference of 2 999
                                    // 999 ms in either direction is ignored.
                                    long diff = response.time - System.currentTimeMillis();
                                    Logger.e("diff time ----->" + diff);
                                    if(Math.abs(diff) >= 3000000L){
                                        AppDebugFlags.updateServerDiffTime(diff);
                                    }
                                } catch(Exception e){
                                    Logger.e("update time success");
                                }
                            }
                            // Reports true even when the response is null, since only the error
                            // listener reports false.
                            if(callback != null){
                                callback.callback(true);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if(callback != null){
                                callback.callback(false);
                            }
                        }
                    });
        } catch(Exception e){
            Logger.e("initTime error:" + e.getMessage());
        }
    }

    public interface InitCallback{
        void callback(boolean success);
    }

    private static class HHTimeModel implements Serializable {
        public long time;
    }

    private static class TimeRequest extends BaseRequest {

        public TimeRequest(){
            super(null, null);
        }
        @Override
        public String serverApiPath() {
            return "/login/sdkInitTime";
        }

        @Override
        public Type parserJsonType() {
            // The anonymous TypeToken subclass keeps the generic HHModel<HHTimeModel> type at
            // runtime, so Gson can parse the nested model.
            return new TypeToken<HHModel<HHTimeModel>>() {
            }.getType();
        }
    }
}

/*
 * Sends statistics log entries as fire-and-forget GET requests. sendLog may add the shared static
 * extraInfo to the caller's parameter map, wraps the map in the private LogConfig request
 * description and passes it to HttpRequester with no success or error callback. LogConfig fixes
 * the method to GET, turns off common parameters and signing, and picks its address from
 * NetEnvironmental.
 */
package com.galmenix.android.sdk.logger;

import sdk.util.logging.Log2;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.request.HttpRequester;
import com.galmenix.android.sdk.base.net.request.RequestConfig;
import com.galmenix.android.sdk.config.NetEnvironmental;

import java.lang.reflect.Type;
import java.util.HashMap;

public class HHStatistics {
    /**
     * Process-wide value added under the key "ext" to each later log whose map is non-null; null
     * or empty means no "ext" key is added.
     */
    public static String extraInfo;

    private static class LogConfig extends RequestConfig {
        LogConfig(HashMap<String, Object> map) {
            super(map, null);
        }

        @Override
        public int requestMethod() {
            return Request.Method.GET;
        }

        @Override
        public String serverApiPath() {
            return "";
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public boolean needCommonParams() {
            return false;
        }

        /**
         * Returns the test address when NetEnvironmental.isTest() is true, otherwise the
         * production log address; serverApiPath stays empty.
         */
        @Override
        public String extensionUrl() {
            if (NetEnvironmental.isTest()) {
                return "https://test.clinic-host.example/familyapp";
            }
            return "https://stat-log.clinic-host.example/common-log/logo.png";
        }

        @Override
        protected boolean needSign() {
            return false;
        }
    }

    public static void sendLog(Context context, HashMap<String, Object> map) {
        try {
            // The caller's map is changed in place, so an existing "ext" entry is overwritten; a
            // null map skips this step and is passed on unchanged.
            if (!(map == null || TextUtils.isEmpty(extraInfo))) {
                map.put("ext", extraInfo);
            }
            // The null callbacks mean the reply is never observed; any exception while building or
            // sending is caught and only logged, so callers never see a failure.
            HttpRequester.request(context, new LogConfig(map), null, null);
        } catch (Exception e) {
            Log2.e(e.getMessage());
        }
    }
}

/*
 * Builds the request for third-party user information. The response is read as
 * HHModel<ThirdCallback> carrying a userToken. The given map is turned into JSON, and that JSON
 * string is placed as the jsonBody field of a ThirdData wrapper with type "json". The wrapper is
 * serialised again and its UTF-8 bytes become the request body.
 */
package com.galmenix.android.sdk.module.account;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.orhanobut.logger.Logger;

import request.BaseRequest;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 第三方登录配置
 */
public final class ThirdAccountConfig extends BaseRequest {

    public ThirdAccountConfig(HashMap<String, Object> data) {
        super(null, null);
        // With null data, the constructor returns before any body is built.
        if (data == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            // The map's JSON is nested as a string. For example, {"a":1} is sent as
            // {"jsonBody":"{\"a\":1}","type":"json"}.
            String jsonBody = gson.toJson(data);
            ThirdData thirdData = new ThirdData(jsonBody);
            String sBody = gson.toJson(thirdData);
            if (sBody != null) {
                Logger.e("request json ---->" + sBody);
                mBodyByte = sBody.getBytes("UTF-8");
            }
        } catch (Exception e) {
            Logger.e("ThirdAccountConfig init error:" + e.getMessage());
        }
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<ThirdCallback>>() {
        }.getType();
    }

    public static final class ThirdCallback implements Serializable {
        /**
         * Gson fills this package-private field by reflection when it parses the response.
         */
        String userToken;
    }

    private final static class ThirdData implements Serializable {
        public ThirdData(String json) {
            this.jsonBody = json;
        }

        public String jsonBody;
        public String type = "json";
    }

    @Override
    public String serverApiPath() {
        return "/api/user/thirdPart/getUserInfo";
    }
}

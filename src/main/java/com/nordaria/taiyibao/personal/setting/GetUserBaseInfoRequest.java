/*
 * Describes a GET request to the user base-info path with no query parameters, and parses the
 * response's "data" object into a UserBaseInfo using Gson.
 */
package com.nordaria.taiyibao.personal.setting;

import com.google.gson.Gson;
import com.nordaria.taiyibao.net.request.GetRequest;

import java.util.Map;

import org.json.JSONObject;

public class GetUserBaseInfoRequest extends GetRequest<UserBaseInfo> {

    @Override
    protected String url() {
        return "api/pkbuser/user/base/info";
    }

    @Override
    protected Map<String, String> params() throws Exception {
        return null;
    }

    @Override
    protected UserBaseInfo result(JSONObject json) throws Exception {
        JSONObject dataJson = json.optJSONObject("data");
        // If "data" is missing or is not an object, optJSONObject returns null, so the result is
        // null and no exception is thrown.
        if (dataJson != null) {
            Gson gson = new Gson();
            return gson.fromJson(dataJson.toString(), UserBaseInfo.class);
        }
        return null;
    }
}

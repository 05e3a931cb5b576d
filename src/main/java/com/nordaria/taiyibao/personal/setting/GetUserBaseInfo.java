/*
 * Defines a GET request for the current user's basic profile, sent with no parameters. The
 * response's "data" object is turned into a UserBaseInfo by Gson.
 */
package com.nordaria.taiyibao.personal.setting;

import com.google.gson.Gson;
import com.nordaria.taiyibao.net.request.GetRequest;

import java.util.Map;

import org.json.JSONObject;

public class GetUserBaseInfo extends GetRequest<UserBaseInfo> {
    @Override
    protected Map<String, String> params() throws Exception {
        return null;
    }

    @Override
    protected String url() {
        return "api/pkbuser/user/base/info";
    }

    @Override
    protected UserBaseInfo result(JSONObject object) throws Exception {
        JSONObject data = object.optJSONObject("data");
        // A response without a "data" object yields null, which callers must handle.
        if (data == null) {
            return null;
        }
        Gson gson = new Gson();
        // Gson fills UserBaseInfo fields whose names match the JSON keys.
        return gson.fromJson(data.toString(), UserBaseInfo.class);
    }
}

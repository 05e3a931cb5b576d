/*
 * Requests the link for one pop-up advertisement by its id. It sends edition=Android and the id as
 * GET parameters and returns the data field of the reply as the link string.
 */
package com.nordaria.taiyibao.home.ad;

import com.nordaria.taiyibao.net.request.GetRequest;
import com.nordaria.taiyibao.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetAdvertiseUrl extends GetRequest<String> {
    private final int id;

    public GetAdvertiseUrl(int id) {
        this.id = id;
    }

    @Override
    protected String url() {
        return "api/activity/popup/getPopupUrl";
    }

    @Override
    protected Map<String, String> params() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("edition", "Android");
        // For id 7 the parameters are edition=Android and id=7.
        params.put("id", String.valueOf(id));
        return params;
    }

    @Override
    protected String result(JSONObject json) throws Exception {
        // A null reply yields an empty string rather than null.
        if (json == null) {
            return "";
        }
        return JsonUtil.optString(json, "data");
    }
}

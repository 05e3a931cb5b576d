/*
 * Requests the current app version info with a GET carrying no parameters and maps the response's
 * "data" object to a VersionBean with Gson.
 */
package com.nordaria.taiyibao.comm.update;

import com.google.gson.Gson;
import com.nordaria.taiyibao.net.request.GetRequest;

import java.util.Map;

import org.json.JSONObject;

/**版本信息*/
public class GetAppVersionRequest extends GetRequest<VersionBean> {
    @Override
    protected Map<String, String> params() throws Exception {
        return null;
    }

    @Override
    protected String url() {
        return "api/pkbuser/app/rule/checkout";
    }

    @Override
    protected VersionBean result(JSONObject result) throws Exception {
        JSONObject data = result.optJSONObject("data");
        // A response without a "data" object yields null rather than an empty bean.
        if (data == null) return null;
        return new Gson().fromJson(data.toString(), VersionBean.class);
    }
}

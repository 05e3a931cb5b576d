/*
 * Fetches the banners for one display position: body() sends the position as a JSON object, url()
 * gives the relative endpoint, and result() turns the response's "data" array into BannerBean
 * items with id, title and image URL.
 */
package com.nordaria.taiyibao.comm.request;

import com.nordaria.taiyibao.model.BannerBean;
import com.nordaria.taiyibao.net.request.JSONRequest;
import com.nordaria.taiyibao.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetBannerRequest extends JSONRequest<List<BannerBean>> {

    private final int position;

    public GetBannerRequest(int position) {
        this.position = position;
    }

    @Override
    protected String body() throws JSONException {
        JSONObject body = new JSONObject();
        // The position passed to the constructor is the only field sent, e.g. 1 gives
        // {"position":1}.
        body.put("position", position);
        return body.toString();
    }

    @Override
    protected String url() {
        return "api/activity/carouselPic/listForUser";
    }

    @Override
    protected List<BannerBean> result(JSONObject result) throws Exception {
        JSONArray data = result.optJSONArray("data");
        List<BannerBean> list = new ArrayList<>();
        // A missing or empty "data" array yields an empty list, never null.
        if (data == null || data.length() == 0) {
            return list;
        }
        for (int i = 0; i < data.length(); i++) {
            JSONObject d = data.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so three entries with one null give a
            // two-item list.
            if (d != null) {
                BannerBean b = new BannerBean();
                b.id =d.optInt("id");
                b.title = JsonUtil.optString(d, "title");
                b.imageUrl = JsonUtil.optString(d, "imageUrl");
                list.add(b);
            }
        }
        return list;
    }
}

/*
 * Looks up a banner's jump URL by its id with a GET request and opens it: bannerItemClick builds
 * the request, calls loading with the given activity before scheduling, and on success opens the
 * returned URL in PkWebActivity under the banner title.
 */
package com.nordaria.taiyibao.comm.request;

import android.app.Activity;

import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.taiyibao.net.request.GetRequest;
import com.nordaria.taiyibao.util.JsonUtil;
import com.nordaria.taiyibao.web.base.PkWebActivity;
import com.nordaria.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**获取banner 的跳转url*/
public class GetBannerUrlRequest extends GetRequest<String> {

    private final int id;

    public GetBannerUrlRequest(int id) {
        this.id = id;
    }

    /**点击跳转*/
    public static void bannerItemClick(final Activity context, int id, final String title) {
        GetBannerUrlRequest request = new GetBannerUrlRequest(id);
        request.loading(context).schedule(new SimplifyRequestListener<String>() {
            @Override
            public void onSuccess(String s) {
                // An empty result, including the "" returned when the response object is null,
                // opens nothing.
                if (StringUtil.isNull(s)) return;
                PkWebActivity.start(context, title, s);
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }


    @Override
    protected Map<String, String> params() throws Exception {
        Map<String, String> params = new HashMap<>();
        // The edition is always "Android"; the id is sent as its decimal string, e.g. 42 becomes
        // "42".
        params.put("edition", "Android");
        params.put("id", String.valueOf(id));
        return params;
    }

    @Override
    protected String url() {
        return "api/activity/carouselPic/getCarouselPicUrl";
    }

    @Override
    protected String result(JSONObject result) throws Exception {
        if (result == null) return "";
        return JsonUtil.optString(result, "data");
    }
}

/*
 * Fetches the pop-up advertisements for one screen position and shows them in a dialog.
 * requestAppWindow sends the position as a JSON body, result turns the reply's data array into
 * AdvertiseBean objects, and a non-empty list opens an AdvertiseDialog. Tapping an item sends a
 * second request through GetAdvertiseUrl for that item's id. When a link comes back, it opens in
 * PkWebActivity under the item's title.
 */
package com.nordaria.taiyibao.home.ad;

import android.app.Activity;

import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.taiyibao.net.request.JSONRequest;
import com.nordaria.taiyibao.util.JsonUtil;
import com.nordaria.taiyibao.web.base.PkWebActivity;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAdvertiseList extends JSONRequest<List<AdvertiseBean>> {

    /**
     * Position codes, sent as the position field of the request body.
     */
    public final static int WINDOW_HOME = 1;

    public final static int WINDOW_WSYF = 2;

    public final static int WINDOW_KSLP = 3;

    public final static int WINDOW_WDCX = 5;

    /**
     * 弹窗的位置
     */
    private final int position;

    public GetAdvertiseList(int position) {
        this.position = position;
    }

    @Override
    protected String url() {
        return "api/activity/popup/listForUser";
    }

    @Override
    protected String body() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // For position 2 the body is {"position":2}.
        jsonObject.put("position", position);
        return jsonObject.toString();
    }

    @Override
    protected List<AdvertiseBean> result(JSONObject json) throws Exception {
        // A missing, non-array or empty data field yields an empty list, never null.
        JSONArray jsonArray = json.optJSONArray("data");
        List<AdvertiseBean> adList = new ArrayList<>();
        if (jsonArray == null || jsonArray.length() == 0) {
            return adList;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            // Elements that are not objects are skipped, so the list can be shorter than the
            // array.
            if (jsonObject == null) {
                continue;
            }
            AdvertiseBean bean = new AdvertiseBean();
            // optInt gives 0 when id is missing or not a number.
            bean.id = jsonObject.optInt("id");
            bean.title = JsonUtil.optString(jsonObject, "title");
            bean.imageUrl = JsonUtil.optString(jsonObject, "imageUrl");
            adList.add(bean);
        }
        return adList;
    }

    public static void requestAppWindow(Activity activity, int windowNumber) {
        GetAdvertiseList request = new GetAdvertiseList(windowNumber);
        // hideToast is applied before scheduling, and onFailed is empty, so a failed request shows
        // no dialog.
        request.hideToast().schedule(new SimplifyRequestListener<List<AdvertiseBean>>() {
            @Override
            public void onSuccess(List<AdvertiseBean> list) {
                //弹窗显示逻辑
                if (ListUtil.isNotEmpty(list) && !activity.isFinishing()) {
                    AdvertiseDialog dialog = new AdvertiseDialog(activity, list);
                    dialog.setAdvertiseItemClick(advertiseBean -> startWeb(activity, advertiseBean));
                    dialog.show();
                }
            }

            @Override
            public void onFailed(Throwable t) {
            }
        });
    }


    private static void startWeb(final Activity activity, final AdvertiseBean bean) {
        // A null activity or item skips the link request.
        if (activity == null || bean == null) {
            return;
        }
        final GetAdvertiseUrl getAdvertiseUrl = new GetAdvertiseUrl(bean.id);
        getAdvertiseUrl.schedule(new SimplifyRequestListener<String>() {
            @Override
            public void onSuccess(String url) {
                // Only a link that passes StringUtil.isNotNull opens the web page.
                if (StringUtil.isNotNull(url)) {
                    PkWebActivity.start(activity, bean.title, url);
                }
            }

            @Override
            public void onFailed(Throwable t) {

            }
        });
    }

}

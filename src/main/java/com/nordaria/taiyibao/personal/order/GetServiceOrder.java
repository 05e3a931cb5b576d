/*
 * Defines a paged GET request for the user's service records. The page index and size given to the
 * constructor are sent as string query values, and the response's "data" array is mapped entry by
 * entry into ServiceOrderBean objects.
 */
package com.nordaria.taiyibao.personal.order;

import com.nordaria.taiyibao.net.request.GetRequest;
import com.nordaria.taiyibao.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的服务
 */
public class GetServiceOrder extends GetRequest<List<ServiceOrderBean>> {
    /**
     * Both values are stored as given, with no range check, and each instance stands for one fixed
     * page.
     */
    private int pageIndex;
    private int pageSize;

    public GetServiceOrder(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    protected Map<String, String> params() throws Exception {
        Map<String, String> params = new HashMap<>();
        // Numbers become strings by concatenation, so page 2 with size 20 sends "2" and "20".
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        return params;
    }

    @Override
    protected String url() {
        return "api/healthc/service/allRecord/list";
    }

    @Override
    protected List<ServiceOrderBean> result(JSONObject object) throws Exception {
        List<ServiceOrderBean> list = new ArrayList<>();
        JSONArray array = object.optJSONArray("data");
        // A missing or empty "data" array yields an empty list rather than null, so callers can
        // iterate without a null check.
        if (array == null || array.length() <= 0) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject orderObj = array.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            if (orderObj == null) continue;
            ServiceOrderBean order = new ServiceOrderBean();
            // optInt gives 0 when "id" or "status" is absent or not numeric.
            order.id = orderObj.optInt("id");
            order.serviceName = JsonUtil.optString(orderObj, "serviceName");
            order.serviceNo =  JsonUtil.optString(orderObj, "serviceNo");
            order.startDate = JsonUtil.optString(orderObj, "startDate");
            order.status = orderObj.optInt("status");
            order.statusDes = JsonUtil.optString(orderObj, "statusDes");
            list.add(order);
        }
        return list;
    }
}

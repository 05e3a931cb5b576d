/*
 * Fetches one page of service orders with a GET request to a relative path and parses the "data"
 * array of the JSON reply into ServiceOrderBean objects.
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

public class ServiceOrderListRequest extends GetRequest<List<ServiceOrderBean>> {
    private int pageIndex;
    private int pageSize;

    public ServiceOrderListRequest(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    protected Map<String, String> params() throws Exception {
        // Page values are sent as decimal strings, so pageIndex 2 and pageSize 20 become "2" and
        // "20"; the values are not checked here.
        Map<String ,String > params = new HashMap<>();
        params.put("pageIndex", ""+pageIndex);
        params.put("pageSize", ""+pageSize);
        return params;
    }

    @Override
    protected String url() {
        return "api/healthc/service/allRecord/list";
    }

    @Override
    protected List<ServiceOrderBean> result(JSONObject json) throws Exception {
        List<ServiceOrderBean> list = new ArrayList<>();
        JSONArray data = json.optJSONArray("data");
        ServiceOrderBean bean = null;
        JSONObject obj = null;
        // A missing or empty "data" array yields an empty list, never null.
        if(data == null || data.length() <= 0){
            return list;
        }
        for(int i = 0; i < data.length(); i++){
            obj = data.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array: three entries, one of them a string, give two beans.
            if(obj == null){
                continue;
            }
            bean = new ServiceOrderBean();
            // optInt yields 0 when the key is missing or not numeric, so id and status default to
            // 0.
            bean.id = obj.optInt("id");
            bean.serviceName = JsonUtil.optString(obj, "serviceName");
            bean.serviceNo = JsonUtil.optString(obj, "serviceNo");
            bean.startDate = JsonUtil.optString(obj, "startDate");
            bean.status = obj.optInt("status");
            bean.statusDes = JsonUtil.optString(obj, "statusDes");
            list.add(bean);
        }
        return list;
    }
}

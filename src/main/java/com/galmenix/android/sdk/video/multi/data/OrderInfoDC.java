/*
 * Fetches order information for one order id. getOrderInfo puts the id into a parameter map, wraps
 * it in a request for the "/order/info" path, and passes that request with the caller's listener
 * to the inherited request method. The request's Gson type describes the response as HHModel
 * wrapping MultiOrderInfo, which matches the controller's type parameter.
 */
package com.galmenix.android.sdk.video.multi.data;

import android.content.Context;

import request.BaseRequest;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.ResultListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.video.multi.entity.MultiOrderInfo;

import util.ParamMap;

import java.lang.reflect.Type;
import java.util.HashMap;

// 获取订单信息
public class OrderInfoDC extends HHDataController<MultiOrderInfo> {
    public OrderInfoDC(Context context) {
        super(context);
    }

    public void getOrderInfo(String orderId, ResultListener listener) {
        request(new OrderInfoRequest(ParamMap.of("orderId", orderId)), listener);
    }

    private class OrderInfoRequest extends BaseRequest {
        OrderInfoRequest(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public String serverApiPath() {
            return "/order/info";
        }

        @Override
        public Type parserJsonType() {
            // The anonymous TypeToken subclass keeps the generic argument at runtime, which a
            // plain class literal would lose.
            return new TypeToken<HHModel<MultiOrderInfo>>() {
            }.getType();
        }
    }
}

/*
 * Marks an order as accepted on the server. accept builds an UpdateOrderStatusRequest with status
 * "accept", wraps it in a GsonRequest and adds it to the application-wide request queue.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.AppRequestQueue;
import com.galmenix.android.sdk.base.net.GsonRequest;
import com.galmenix.android.sdk.module.video.data.entity.CallResult;

import request.BaseRequest;
import util.ParamMap;

import java.lang.reflect.Type;
import java.util.HashMap;

public class OrderAccepter {

    static private class UpdateOrderStatusRequest extends BaseRequest {

        UpdateOrderStatusRequest(HashMap<String, Object> param) {
            super(param, null);
        }

        @Override
        public String serverApiPath() {
            return "/order/updateOrderStatus";
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<CallResult>>() {
            }.getType();
        }
    }

    public static void accept(Context context, String outOrderId) {
        // A null or empty order id ends the call without sending anything.
        if (TextUtils.isEmpty(outOrderId)) return;
        UpdateOrderStatusRequest request = new UpdateOrderStatusRequest(ParamMap.of("orderId", outOrderId,
                "status", "accept"));
        // Both listeners are null, so the CallResult reply is never handed to any caller, and
        // accept returns as soon as the request is queued.
        GsonRequest r = new GsonRequest<>(request, null, null);
        AppRequestQueue.getApplicationQueue(context).add(r);
    }
}

/*
 * Asks the server for a room id tied to an order. getRoomId packs orderId and sdkProductId into a
 * parameter map and wraps it in a RoomIdRequest. It then hands the request to the inherited
 * request method, which reports to the given listener. The request targets /order/getRoomId, and
 * its reply is parsed as HHModel<String>, matching the controller's String type.
 */
package com.galmenix.android.sdk.module.call.data;

import android.content.Context;
import android.text.TextUtils;

import request.BaseRequest;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.ResultListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.config.SdkConfig;

import util.ParamMap;

import java.lang.reflect.Type;
import java.util.HashMap;

public final class RoomIdDC extends HHDataController<String> {
    public RoomIdDC(Context context) {
        super(context);
    }

    public void getRoomId(String orderId, String sdkProductId, ResultListener lis) {
        // The request is built by the public getRoomIdConfig, so callers can build the same
        // request without sending it.
        RoomIdRequest created = getRoomIdConfig(orderId, sdkProductId);
        request(created, lis);
    }

    public RoomIdRequest getRoomIdConfig(String orderId, String sdkProductId) {
        HashMap<String, Object> params = ParamMap.of(
                "orderId", orderId,
                "sdkProductId", sdkProductId
        );
        return new RoomIdRequest(params);
    }

    public static class RoomIdRequest extends BaseRequest {

        RoomIdRequest(HashMap<String, Object> params) {
            super(params, null);
        }

        /**
         * Adds the configured ext string to params only when params is non-null and ext is
         * non-empty, then builds and returns a CallDC.CallRequest from the same map.
         */
        public static CallDC.CallRequest create(HashMap<String, Object> params) {
            if (params != null && !TextUtils.isEmpty(SdkConfig.getExtString()))
                params.put("ext", SdkConfig.getExtString());
            return new CallDC.CallRequest(params);
        }

        @Override
        public String serverApiPath() {
            return "/order/getRoomId";
        }

        @Override
        public Type parserJsonType() {
            // The anonymous subclass keeps the generic argument, so the full HHModel<String> type
            // survives erasure and reaches the JSON parser.
            TypeToken<HHModel<String>> typeToken = new TypeToken<HHModel<String>>() {
            };
            return typeToken.getType();
        }
    }
}

/*
 * Reports the state of a video call on an order to the server as a heartbeat. updateCalling and
 * updateHangup build the same body of product id, the session's user token, order id, status and
 * patient count, and differ only in the status value. Both send the body through the inherited
 * request method, which reports to the given listener.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.ResultListener;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;

import request.BaseRequest;
import com.galmenix.android.sdk.base.net.UserSession;
import util.ParamMap;
import config.AppDebugFlags;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Update room members into server
 */
public class RoomMembersUpdate extends HHDataController<HHEmptyModel> {

    private static class OrderHeartbeatRequest extends BaseRequest {

        OrderHeartbeatRequest(HashMap<String, Object> param) {
            super(param, null);
        }

        @Override
        public String serverApiPath() {
            return "/wmp/trtc/orderHearbeat";
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public String extensionUrl() {
            // The host is overridden here: the test service when AppDebugFlags.isTest is set,
            // otherwise the wmp service.
            return AppDebugFlags.isTest ? "https://test.service.example" : "https://wmp.service.example";
        }
    }

    public static final String CALLING = "calling";
    public static final String HANGUP = "hangup";

    public RoomMembersUpdate(Context context) {
        super(context);
    }

    public void updateCalling(String sdkProductId, String famOrderId, int patientCount, ResultListener listener) {
        // A null or empty order id is sent as an empty string, so the famOrderId key still carries
        // a value in the body.
        if (TextUtils.isEmpty(famOrderId)) famOrderId = "";
        HashMap<String, Object> body = ParamMap.of("sdkProductId", sdkProductId, "userToken", UserSession.getUserToken(mContext),
                "famOrderId", famOrderId, "status", CALLING);
        // patientCount is added after the map is built and goes in as a boxed Integer.
        body.put("patientCount", patientCount);
        OrderHeartbeatRequest request = new OrderHeartbeatRequest(body);
        request(request, listener);
    }

    public void updateHangup(String sdkProductId, String famOrderId, int patientCount, ResultListener listener) {
        if (TextUtils.isEmpty(famOrderId)) famOrderId = "";
        HashMap<String, Object> body = ParamMap.of("sdkProductId", sdkProductId, "userToken", UserSession.getUserToken(mContext),
                "famOrderId", famOrderId, "status", HANGUP);
        body.put("patientCount", patientCount);
        OrderHeartbeatRequest request = new OrderHeartbeatRequest(body);
        request(request, listener);
    }
}

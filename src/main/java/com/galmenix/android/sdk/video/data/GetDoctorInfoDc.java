/*
 * Fetches doctor information for a call order. getDoctorInfoByOrderId puts orderId and doctorId
 * into a parameter map and wraps it in a GetDoctorInfoRequest with no extra parameters. It then
 * hands that request and the listener to the inherited request call. The nested request supplies
 * the base URL from UrlConfig, the API path and the JSON type used to parse the reply.
 */
package com.galmenix.android.sdk.video.data;

import android.content.Context;

import request.BaseRequest;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.ResultListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.config.UrlConfig;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

import util.ParamMap;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetDoctorInfoDc extends HHDataController<HHDoctorInfo> {
    public GetDoctorInfoDc(Context context) {
        super(context);
    }

    public void getDoctorInfoByOrderId(String orderId, String doctorId, ResultListener listener) {
        request(new GetDoctorInfoRequest(ParamMap.of("orderId", orderId, "doctorId", doctorId), null), listener);
    }

    public static class GetDoctorInfoRequest extends BaseRequest {

        public GetDoctorInfoRequest(HashMap<String, Object> params, HashMap<String, Object> extraParams) {
            super(params, extraParams);
        }

        @Override
        public String extensionUrl() {
            return UrlConfig.getExtensionBase();
        }

        @Override
        public Type parserJsonType() {
            // The anonymous TypeToken subclass keeps the full generic type HHModel<HHDoctorInfo>
            // at runtime, which a plain class literal would lose to erasure.
            return new TypeToken<HHModel<HHDoctorInfo>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/wmp/wmp/getCalledInfoByOrderId";
        }
    }
}

package com.galmenix.android.sdk.module.call.data;

import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import request.BaseRequest;
import util.ParamMap;

/**
 * The call order request: for a member (memberUuid) or for a call type (callee), with the call's
 * mode; the reply is the order (Call).
 */
public final class CallDC {

    public static CallRequest create(long memberId, String scene, int callMode) {
        return new CallRequest(ParamMap.of("memberUuid", memberId, "scene", scene, "callMode", callMode));
    }

    public static CallRequest createForType(String callType, int callMode) {
        return new CallRequest(ParamMap.of("callee", callType, "callMode", callMode));
    }

    public static class CallRequest extends BaseRequest {
        public CallRequest(Map<String, Object> params) {
            super(params, null);
        }

        @Override
        public String serverApiPath() {
            return "/video/call";
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<Call>>() {
            }.getType();
        }
    }
}

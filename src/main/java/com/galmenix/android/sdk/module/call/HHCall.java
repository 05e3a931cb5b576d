package com.galmenix.android.sdk.module.call;

import android.content.Context;

import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.request.HttpRequester;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import call.listener.CallNotifier;
import request.BaseRequest;
import util.ParamMap;

/**
 * Starts a doctor call: asks the SDK's server for a call order (for a member's token or a call
 * type) and tells the host's call listener; a relayed listener (CallRelay) takes the order on.
 */
public final class HHCall {
    private final Context mContext;
    private String mScene;

    private HHCall(Context context) {
        mContext = context;
    }

    public static HHCall create(Context context) {
        return new HHCall(context);
    }

    public interface CallEventListener {
        void onLineUp(String caller, long time);

        void onStartCall(Call call);

        void onMultiCall(Call call, HHOverHearer hearer);
    }

    public HHCall addNext(CallEventListener next) {
        CallRelay.addNext(next);
        return this;
    }

    public HHCall setCallScene(String scene) {
        mScene = scene;
        return this;
    }

    public void call(String code) {
        call(code, null);
    }

    public void call(long memberId) {
        order(ParamMap.of("memberUuid", memberId), null);
    }

    public void call(String code, HHOverHearer hearer) {
        order(ParamMap.of("callee", code, "scene", mScene,
                "hearerUuid", hearer == null ? null : hearer.uuid), hearer);
    }

    private void order(Map<String, Object> params, HHOverHearer hearer) {
        HttpRequester.request(mContext, new CallRequest(params), (Call call) -> {
            CallNotifier.onStart(call.orderId);
            if (hearer != null) {
                CallRelay.dispatchMultiCall(call, hearer);
            } else if (!CallRelay.dispatchStartCall(call)) {
                CallNotifier.onCalling();
            }
        }, error -> CallNotifier.onFail(-1));
    }

    static class CallRequest extends BaseRequest {
        CallRequest(Map<String, Object> params) {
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

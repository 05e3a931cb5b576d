package com.galmenix.android.sdk.module.call;

import android.content.Context;

import com.galmenix.android.sdk.base.net.request.HttpRequester;
import com.galmenix.android.sdk.module.call.data.RoomIdDC;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.module.video.VideoBundles;
import com.galmenix.android.sdk.video.VideoAct;

import java.util.HashMap;

import call.listener.CallNotifier;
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
        order(ParamMap.of("memberUuid", memberId, "scene", mScene), null);
    }

    public void call(String code, HHOverHearer hearer) {
        order(ParamMap.of("callee", code, "scene", mScene,
                "hearerUuid", hearer == null ? null : hearer.uuid), hearer);
    }

    /** Calls a member (by token) for an order already made. */
    public void callWithScene(String token, String orderId) {
        order(ParamMap.of("callee", token, "orderId", orderId, "scene", mScene), null);
    }

    /** Joins the video of an order already made (an appointment's). */
    public static void goVideo(Context context, String token, String orderId, int callMode, boolean appointment) {
        create(context).order(ParamMap.of("callee", token, "orderId", orderId, "callMode", callMode,
                "appointment", appointment), null);
    }

    /** Waits in line for the expert that the member's appointment names. */
    public static void waitExpert(Context context, String token) {
        create(context).setCallScene("expert").call(token);
    }

    private void order(HashMap<String, Object> params, HHOverHearer hearer) {
        HttpRequester.request(mContext, RoomIdDC.RoomIdRequest.create(params), (Call call) -> {
            CallNotifier.onStart(call.orderId);
            if (hearer != null) {
                CallRelay.dispatchMultiCall(call, hearer);
            } else if (!CallRelay.dispatchStartCall(call)) {
                CallNotifier.onCalling();
                VideoAct.start(mContext, VideoBundles.createBundle(call));
            }
        }, error -> CallNotifier.onFail(-1));
    }
}

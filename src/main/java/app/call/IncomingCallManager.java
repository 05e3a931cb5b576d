/*
 * Handles an incoming video call message. accept always defers the work by 200 ms on a shared UI
 * handler, and dispatchIncoming reposts it the same way until HHDoctor reports that the main task
 * is no longer launching. The message then goes to the static singleton, which fetches doctor info
 * for the order. If no call is active, it launches the RTC screen through RtcParamsFactory. A
 * message that arrives while a fetch is pending, or while a call is active, is answered with a
 * busy signal. The isIncoming flag and mBody are shared between handleIncoming and the fetch
 * callback.
 */
package app.call;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.module.call.CallState;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.module.message.Body;
import com.galmenix.android.sdk.tim.Signalling;
import com.galmenix.android.sdk.video.data.GetDoctorInfoDc;
import com.galmenix.android.sdk.uikit.UiHandlerFactory;
import com.orhanobut.logger.Logger;

import util.ParamMap;
import rtc.RtcParamsFactory;

public class IncomingCallManager {

    public static void accept(Context context, Body body) {
        Runnable runnable = () -> dispatchIncoming(context, body);
        UiHandlerFactory.sharedHandler(context).postDelayed(runnable, 200);
    }

    /**
     * Holds the Context from the first getInstance call; later calls with another Context reuse
     * the first one.
     */
    @SuppressLint("StaticFieldLeak")
    private static IncomingCallManager instance;

    private Context mContext;
    private Signalling mSignalling;
    private GetDoctorInfoDc mUserData;

    private IncomingCallManager(Context context) {
        this.mContext = context;
        this.mSignalling = new Signalling(context);
    }

    public static IncomingCallManager getInstance(Context context) {
        synchronized (IncomingCallManager.class) {
            if (instance == null) {
                instance = new IncomingCallManager(context);
            }
            return instance;
        }
    }

    /**
     * While the main task is launching, the message goes back through accept, so it is retried
     * every 200 ms until launching ends.
     */
    private static void dispatchIncoming(Context context, Body body) {
        if (!HHDoctor.isMainTaskLaunching()) {
            IncomingCallManager
                    .getInstance(context)
                    .handleIncoming(body);
        } else {
            IncomingCallManager.accept(context, body);
        }
    }

    private boolean isIncoming = false; // 解决重复问题
    private Body mBody; // 上次发送信息

    private void handleIncoming(Body body) {
        Logger.e("enter callback --->");
        if (body == null)
            return;

        // Only one doctor-info fetch runs at a time. A message arriving meanwhile gets busy sent
        // to its own order and uuid, and mBody stays on the pending message.
        if (isIncoming) {
            Logger.e("have new incoming ,but can not deal");
            logAction("有其他视频正在处理");
            mSignalling.setChannelId(body.orderId)
                    .setTargetUuid(body.uuid)
                    .sendBusy();
            return;
        }
        mBody = body;
        isIncoming = true;
        getUserData().getDoctorInfoByOrderId(body.orderId, String.valueOf(body.uuid), (success, msg) -> {
                    // Cleared before any branch, so the next message is handled whether the fetch
                    // succeeded or failed.
                    isIncoming = false;
                    if (success) {
                        // Even after a successful fetch, an already active call wins and the
                        // fetched order is answered busy.
                        if (CallState.getInstance().isCall()) {
                            if (mBody != null) {
                                logAction("有其他视频正在处理,放弃");
                                mSignalling
                                        .setChannelId(mBody.orderId)
                                        .setTargetUuid(mBody.uuid)
                                        .sendBusy();
                            }
                            return;
                        }
                        RtcParamsFactory.launch(mContext, mBody.orderId,
                                getUserData().mData);
                    } else {
                        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                        logAction("获取医生信息失败");
                    }
                }
        );
    }

    private GetDoctorInfoDc getUserData() {
        if (mUserData == null) {
            mUserData = new GetDoctorInfoDc(mContext);
        }
        return mUserData;
    }

    /**
     * With no stored body, the record is sent with an empty order id.
     */
    private void logAction(String action) {
        String oid = mBody != null ? mBody.orderId : "";
        Log.sendVideoRecord(mContext, oid, ParamMap.of("action", action));
    }

}

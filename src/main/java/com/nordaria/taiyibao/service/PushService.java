/*
 * Handles Getui push callbacks. The client id is cached in AppConfig and stored through SpUtil,
 * and each pass-through message is parsed as JSON and routed by whether it holds a "push" key.
 * Push messages become a system notification, when notifications are enabled, plus an in-app
 * floating message posted on LiveEventBus. Any other JSON is read as a DealResponseInfo and
 * re-posted on RxBus as an ActionBean. Only the client id and message callbacks do work; the
 * remaining overrides are empty.
 */
package com.nordaria.taiyibao.service;

import notification.NotificationHelper;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.igexin.push.R;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nordaria.permission.PermissionUtils;
import com.nordaria.taiyibao.comm.AppConfig;
import com.nordaria.taiyibao.comm.msg.FloatMsgBean;
import com.nordaria.taiyibao.model.DealResponseInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.util.JsonUtil;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

import org.json.JSONObject;

import app.event.RxBus;

import app.router.Router;

public class PushService extends GTIntentService {

    private static final String TAG = "PushService";

    /***
     * 发送悬浮广播
     */
    private void postFloatMessage(String title, String message, Intent intent) {
        FloatMsgBean floatMsgBean = new FloatMsgBean();
        floatMsgBean.title = title;
        floatMsgBean.content = message;
        floatMsgBean.intent = intent;
        // Subscribers to the "event_message_notify" channel receive the title, the content and the
        // tap intent, which is null when the push carried no type.
        LiveEventBus.get("event_message_notify",
                FloatMsgBean.class).post(floatMsgBean);
    }

    /*****
     * 判断是否开启通知
     */
    private boolean isNotificationEnabled(Context context) {
        return PermissionUtils.isNotificationEnable(context);
    }

    /***
     * 处理非推送类的透传消息结果
     */
    private void handleDealResponse(String stringData) {
        Gson gson = new Gson();
        DealResponseInfo dealResponseInfo = gson.fromJson(stringData,
                DealResponseInfo.class);
        // An error code of 1 sends the raw JSON string under "inputPsw", and every other code
        // sends the parsed object under "pushDealResult", so subscribers get a different payload
        // type for each action.
        if (1 == dealResponseInfo.getErrorCode()) {
            ActionBean actionBean = new ActionBean("inputPsw", stringData);
            RxBus.getDefault().post(actionBean);
        } else {
            ActionBean actionBean = new ActionBean("pushDealResult",
                    dealResponseInfo);
            RxBus.getDefault().post(actionBean);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        PKLogUtil.d(TAG, "getui PushService onReceiveClientId--clientId:" + clientId);
        AppConfig.setClientId(clientId);
        //保存个推的clientId
        SpUtil.setParam(context, "clientId", clientId);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        if (msg == null) {
            PKLogUtil.e(TAG, "onReceiveMessageData-> message is null");
            return;
        }
        byte[] payload = msg.getPayload();
        if (payload == null || payload.length == 0) {
            PKLogUtil.e(TAG, "onReceiveMessageData-> payload is null or is empty");
            return;
        }
        String messageBody;
        try {
            // The bytes are decoded with the platform default charset. A payload that is not a
            // JSON object makes the constructor below throw, and the catch swallows that after
            // printing the stack trace.
            messageBody = new String(payload);
            PKLogUtil.d(TAG, "----接收到透传消息onReceiveMessageData----" + messageBody);
            JSONObject json = new JSONObject(messageBody);
            //如果是push信息再处理，否则直接处理
            if (json.has("push")) {
                String title = JsonUtil.optString(json, "title");
                String message = JsonUtil.optString(json, "message");
                if (StringUtil.isNull(title)) {
                    // Falls back to the app_name string resource when StringUtil.isNull reports
                    // the title absent.
                    title = context.getResources().getString(R.string.app_name);
                }
                String type = JsonUtil.optString(json, "type");
                Intent intent = null;
                // Without a type no intent is built, so both the notification and the floating
                // message carry null. Otherwise Router picks the target from type, value and the
                // data object serialised back to a JSON string, which is null when absent.
                if (StringUtil.isNotNull(type)) {
                    String value = json.optString("value");
                    JSONObject data = json.optJSONObject("data");
                    String dataString = null;
                    if (data != null) {
                        dataString = data.toString();
                    }
                    intent = Router.interceptPushIntent(
                            context, type, title, value, dataString);
                }
                if (!isNotificationEnabled(context)) {
                    PKLogUtil.e(TAG, "onReceiveMessageData-> 通知权限未开启，请开启通知权限");
                } else {
                    NotificationHelper.getInstance(context).showSimpleNotification(context, title,
                            message, intent);
                }
                // Posted whether or not notifications are enabled, so the floating message still
                // appears when the system notification is skipped.
                postFloatMessage(title, message, intent);
            } else {
                handleDealResponse(messageBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty override, so online-state changes are ignored, and the same holds for the command,
     * notification-arrived, notification-clicked and service-pid callbacks below.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

}

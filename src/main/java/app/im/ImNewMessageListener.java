/*
 * Handles each incoming IM message. It logs and reports the message's timing, drops messages that
 * trail the server clock by more than 80 seconds, passes custom-element payloads to
 * CustomMessageHandler and marks unread messages as read in the sender's one-to-one conversation.
 * Any exception is logged, so none escapes the SDK callback.
 */
package app.im;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import util.ParamMap;
import com.galmenix.android.sdk.logger.HHStatistics;

public class ImNewMessageListener extends V2TIMAdvancedMsgListener {

    /**
     * Used both for statistics and to obtain the CustomMessageHandler instance.
     */
    private Context mContext;

    public ImNewMessageListener(Context context) {
        this.mContext = context;
    }

    @Override
    public void onRecvNewMessage(final V2TIMMessage message) {
        try {
            long serverTime = V2TIMManager.getInstance().getServerTime();
            long messageTime = message.getTimestamp();
            Logger.e("serverTime ----->" + serverTime + "     messageTime ---->" + messageTime + "  current --->" + System.currentTimeMillis() / 1000);
            // The inner try lets a failed statistics report still leave the message processed.
            try {
                HHStatistics.sendLog(mContext,
                        ParamMap.of("action",
                                "RECEIVE_NEW_MESSAGE_LONG_TIME",
                                "message",
                                message.getCloudCustomData(),
                                "serverTime",
                                serverTime,
                                "messageTime",
                                messageTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For example, server time 1000 with message time 915 gives 85, so the message is
            // dropped; message time 920 gives exactly 80, so it is kept. Dropped messages are
            // never marked read.
            if (serverTime - messageTime > 80) {
                Logger.e("message time is long drop it");
                return;
            }
            // Only custom elements reach the handler; other element types are just marked read.
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                byte[] data = message.getCustomElem().getData();
                CustomMessageHandler.getInstance(mContext).handleData(data);
            }

            if (!message.isRead()) {
                V2TIMManager.getMessageManager().markC2CMessageAsRead(message.getUserID(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Logger.e("markC2CMessageAsRead success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Logger.e("markC2CMessageAsRead error:" + code);
                    }
                });
            }
        } catch (Exception e) {
            Logger.e("onRecvNewMessage error:" + e.getMessage());
        }
    }
}

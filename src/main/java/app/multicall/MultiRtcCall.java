/*
 * Extends the base RTC chat controller for calls where one extra party is invited over a
 * signalling channel alongside the room. isHeaderIn turns true once a user for whom
 * isRemoteParticipant is false enters, and that flag decides whether hanging up or that user
 * leaving sends a cancel to the invited peer. Invite, cancel and reject messages go to
 * CallData.peerUuid, and their results are only logged. Camera-mode switches are mirrored to the
 * peer as custom commands, which isConferenceMessage decodes on the receiving side. CallData
 * counts join reports from signalling stats so the listener hears once every expected user has
 * joined.
 */
package app.multicall;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.ring.Ring;
import com.galmenix.android.sdk.module.message.Body;
import com.galmenix.android.sdk.video.chat.RtcChatController;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

import com.galmenix.android.sdk.base.net.UserSession;
import util.ParamMap;
import app.signalling.SignallingListener;

public class MultiRtcCall extends RtcChatController implements SignallingListener {

    /**
     * Set only in onRemoteUserEnterRoom and never cleared in this class.
     */
    private boolean isHeaderIn = false;
    private CallData mData;
    private MultiRoomListener mMultiRtcListener;

    public MultiRtcCall(Context context) {
        super(context);
        isMultiCall = true;
        // Asks the RTC engine for volume reports every 1000 ms; they arrive in onUserVoiceVolume
        // and are passed on as speaker updates.
        if (mCloud != null) mCloud.enableAudioVolumeEvaluation(1000);

    }

    private void sendCancelInvite() {
        // Sends only when mData.invited is set, so each caller is a no-op until markDoctorInvited
        // runs or a CallData is built with invited true.
        if (mSignalling != null && mListener != null && mData != null && mData.invited) {
            mSignalling.cancelUser(mData.peerUuid, mListener.getOrderId(), new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    Logger.e("Signalling busy send success");
                    sendOrderLog(ParamMap.of("action", "send cancel invite message success"));
                }

                @Override
                public void onError(int code, String desc) {
                    Logger.e("Signalling invite send error");
                    sendOrderLog(ParamMap.of("action", "send cancel invite message error:" + code));
                }
            });
        }
    }

    private void sendSwitchCamera(String action) {
        if (mSignalling != null && mListener != null && mData != null) {
            // Both callbacks are empty, so a failed camera-mode message is neither logged nor
            // retried.
            mSignalling.sendCustomMessage(mData.peerUuid, mListener.getOrderId(), action, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {

                }

                @Override
                public void onError(int code, String desc) {

                }
            });
        }
    }

    private String getOrderId() {
        if (mListener != null) return mListener.getOrderId();
        return null;
    }

    private void openLocalAudio() {
        try {
            if (mCloud != null) {
                mCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
            }
        } catch (Exception e) {
            Logger.e("openLocalAudio error:" + e.getMessage());
        }
    }

    private void handleSignallingFail(int code) {
        // Stops the ring and clears the progress indicator before handing the error code to the
        // listener.
        showProgressAndStopRing();
        mTips.hideProgress(mContext);
        if (mListener != null) mListener.onFail(code);
    }

    private void logMessage(String msg) {
        Log.multiLog(mContext, getOrderId(), msg);
    }

    private void stopRing() {
        try {
            Ring.instance(mContext).stop();
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    private boolean isSelfUser(String userId) {
        return TextUtils.equals(userId, UserSession.getUUID(mContext));
    }

    private void showProgressAndStopRing() {
        mTips.showProgress(mContext);
        stopRing();
    }

    @Override
    protected boolean isConferenceMessage(Body body) {
        try {
            // A body with no command counts as handled here and never reaches the base class.
            if (body != null && TextUtils.isEmpty(body.command)) return true;
            // Messages for a different order skip the switch and end in false. switch2Audio sends
            // "enter_camera" and switch2Video sends "exit_camera", so these cases must stay
            // matched with those strings.
            if (TextUtils.equals(body.orderId, getOrderId())) {
                switch (body.command) {
                    case "enter_camera":
                        if (mMultiRtcListener != null) mMultiRtcListener.onSwitchAudio(String.valueOf(body.uuid));
                        return true;
                    case "exit_camera":
                        if (mMultiRtcListener != null) mMultiRtcListener.onSwitchVideo(String.valueOf(body.uuid), true);
                        return true;
                    // Other commands for this order are left to the base class.
                    default:
                        return super.isConferenceMessage(body);
                }
            }
        } catch (Exception e) {
            // An exception from the checks above is logged, and the message is reported as not
            // handled.
            Logger.e("isFilterMessage error:" + e.getMessage());
        }
        return false;
    }

    @Override
    protected void sendCallMessage() {
        super.sendCallMessage();
        Logger.e("MultiRtc sendCallMessage");
        // After the base call message, the peer is also invited over signalling; a send error is
        // only logged and does not stop the call.
        if (mSignalling != null && mListener != null && mData != null) {
            mSignalling.inviteUser(mData.peerUuid, mListener.getOrderId(), new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    Logger.e("Signalling busy send success");
                    sendOrderLog(ParamMap.of("action", "send invite message success"));
                }

                @Override
                public void onError(int code, String desc) {
                    Logger.e("Signalling invite send error");
                    sendOrderLog(ParamMap.of("action", "send invite message error:" + code));
                }
            });
        }
    }

    @Override
    protected void sendCancelOrRefuse(boolean cancel) {
        if (mData != null) {
            if (mData.invited) {
                super.sendCancelOrRefuse(cancel);
            } else {
                // With invited unset, only a cancel is answered, by rejecting the peer; a refusal
                // (cancel false) sends nothing.
                if (mSignalling != null && mListener != null && cancel) {
                    mSignalling.rejectUser(mData.peerUuid, mListener.getOrderId(), new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            Logger.e("Signalling busy send success");
                            sendOrderLog(ParamMap.of("action", "send reject invite message success"));
                        }

                        @Override
                        public void onError(int code, String desc) {
                            Logger.e("Signalling invite send error");
                            sendOrderLog(ParamMap.of("action", "send reject invite message error:" + code));
                        }
                    });
                }
            }
        }
    }

    @Override
    public void doHangup() {
        super.doHangup();
        if (!isHeaderIn && mData != null && mData.invited) {//邀请后但未建立连接前挂断才发送消息
            sendCancelInvite();
        }
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        super.onRemoteUserEnterRoom(userId);
        // The listener hears about every entrant. Only a user outside the remote participants
        // stops the call sound, sets isHeaderIn and opens the microphone.
        if (!isRemoteParticipant(userId)) {
            getCallSound().stop();
            isHeaderIn = true;
            openLocalAudio();
        }
        if (mMultiRtcListener != null) mMultiRtcListener.onJoin(userId);
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        Logger.e("TRTC: onUserExit  userId--->" + userId);
        if (mMultiRtcListener != null) mMultiRtcListener.onLeave(userId);
        // The base handler is not called here. A cancel goes out only while isHeaderIn is false,
        // and sendCancelInvite still requires invited.
        if (!isRemoteParticipant(userId) && !isHeaderIn) {
            sendCancelInvite();
        }
    }

    @Override
    public void onSignallingFail(int code) {
        handleSignallingFail(code);
    }

    @Override
    public void onSignallingStats(String order, long chatId) {
        logMessage(order);
        // checkAllJoined raises the count on each call, so it runs only for reports with a
        // positive chatId; with two user ids, the second such report triggers onCallSuccess.
        if (chatId > 0 && mData != null && mData.checkAllJoined()) {
            Log.sendLog(mContext, getOrderId(), "video_draw", String.valueOf(mChatId));
            if (mListener != null) mListener.onCallSuccess(String.valueOf(mChatId));
        }
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        Logger.e("onUserAudioAvailable ----->" + userId + " available ---->" + available);
        // Audio from any other user who counts as a remote participant accepts the call; the base
        // handler is not called.
        if (available && !isSelfUser(userId) && isRemoteParticipant(userId)) {
            if (!TextUtils.isEmpty(userId)) {//关键步骤日志上报
                sendOrderLog(ParamMap.of("action", "onUserAudioAvailable", "userId", userId));
            }
            acceptCall();
        }
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        super.onUserVideoAvailable(userId, available);
        // The availability flag is passed through as whether the invite view should show.
        if (mMultiRtcListener != null) mMultiRtcListener.onShowInviteRemote(available);
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        super.onUserVoiceVolume(userVolumes, totalVolume);
        Logger.e("onUserVoiceVolume ----->");
        if (mMultiRtcListener != null) mMultiRtcListener.onReportSpeaker(userVolumes);
    }

    @Override
    protected void cancelCall(boolean autoCancel) {
        super.cancelCall(autoCancel);
        // Adds a signalling cancel on top of the base cancel, still only when invited is set.
        sendCancelInvite();
    }

    public void resumeInviteRender(String userId) {
        if (mRender != null) {
            mRender.showInviteRemote(userId, -1);
        }
    }

    @Override
    public void switch2Audio() {
        super.switch2Audio();
        sendSwitchCamera("enter_camera");
    }

    @Override
    public void switch2Video() {
        super.switch2Video();
        sendSwitchCamera("exit_camera");
    }

    void setMultiRtcListener(MultiRoomListener listener) {
        mMultiRtcListener = listener;
    }

    @Override
    protected void acceptCallAndNotify() {
        getCallSound().stop();
        if (mMultiRtcListener != null) mMultiRtcListener.onUpdateWaitDoctor();
        openLocalAudio();
    }

    void markDoctorInvited() {
        if (mData != null) mData.invited = true;
    }

    /**
     * With ids [a, b] and one join counted, removing b leaves the count at 0 and one id, so the
     * next join report completes the call.
     */
    void clearDoctorState(long userId) {
        Logger.e("clear current doctor state");
        if (mData != null) mData.removeUser(userId);
    }

    void setCallData(CallData data) {
        mData = data;
    }

    void requestCancel() {
        doCancel("");
    }

    /**
     * Tracks the users expected in the room, the peer targeted by invite, cancel, reject and
     * custom messages, and how many join reports have been counted.
     */
    static class CallData {
        List<Long> userIds;
        long peerUuid;
        int joinedCount = 0;
        boolean invited;

        CallData(boolean invited, List<Long> userIds) {
            this.userIds = userIds;
            this.invited = invited;
        }

        boolean checkAllJoined() {
            ++joinedCount;
            return userIds != null && userIds.size() == joinedCount;
        }

        void removeUser(long userId) {
            --joinedCount;
            // Boxing to Long selects List.remove(Object), so the id is removed by value rather
            // than used as an index.
            if (userIds != null) userIds.remove(Long.valueOf(userId));
        }
    }
}

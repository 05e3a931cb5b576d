/*
 * Extends the base video chat for a multi-party call in which one invited party, identified by
 * DoctorState.doctorId, is signalled over IM while media runs through TRTC. The package-private
 * setters (setListener, setDoctorState, markInvited, clearDoctor) feed in state, and the TRTC and
 * signalling overrides read that state and forward events to the MultiRtcListener. A pending
 * invite is cancelled on call end, on resume or when a user leaves, but only while an invite is
 * outstanding and, for the last two, before remoteEntered turns true. Local audio starts once a
 * user that isRemoteUser rejects enters, or on release.
 */
package com.galmenix.android.sdk.video.multi.viewModel;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.user.UserAccountHelper;
import com.galmenix.android.sdk.base.utils.MapUtils;
import com.galmenix.android.sdk.tim.Body;
import com.galmenix.android.sdk.video.chat.BaseVideoChat;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.trtc.TRTCCloudDef;
import sdk.util.logging.Log2;

import java.util.ArrayList;
import java.util.List;

public class MultiRtc extends BaseVideoChat {
    private DoctorState doctorState;
    private MultiRtcListener listener;
    /**
     * Set when a user that isRemoteUser rejects enters the room and never reset here; it stops
     * later leave and resume events from cancelling the invite.
     */
    private boolean remoteEntered = false;

    public MultiRtc(Context context) {
        super(context);
        isMultiMode = true;
        if (trtcCloud != null) {
            // Asks TRTC for volume reports every 1000 ms, which arrive in onUserVoiceVolume and
            // are passed on to the listener.
            trtcCloud.enableAudioVolumeEvaluation(1000);
        }
    }

    private void sendCancelInvite() {
        // Returns silently unless an invite is marked sent, so calling it from several end paths
        // does nothing when no invite went out.
        if (signalling == null || roomUser == null || doctorState == null || !doctorState.invited) return;
        signalling.cancelUser(doctorState.doctorId, roomUser.getUserId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                Log2.d("Signalling busy send success");
                reportEvent(MapUtils.of("action", "send cancel invite message success"));
            }

            @Override
            public void onError(int code, String desc) {
                Log2.d("Signalling invite send error");
                reportEvent(MapUtils.of("action", "send cancel invite message error:" + code));
            }
        });
    }

    /**
     * Sends a custom command to the invited party; both callbacks are empty, so the outcome is not
     * acted on.
     */
    private void sendExitMessage(String command) {
        if (signalling == null || roomUser == null || doctorState == null) return;
        signalling.sendCustomMessage(doctorState.doctorId, roomUser.getUserId(), command, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * The room user's id doubles as the order id that incoming messages are matched against in
     * isFilterMessage.
     */
    private String getOrderId() {
        return roomUser != null ? roomUser.getUserId() : null;
    }

    private void openLocalAudio() {
        try {
            if (trtcCloud != null) {
                trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
            }
        } catch (Exception e) {
            Log2.d("openLocalAudio error:" + e.getMessage());
        }
    }

    private boolean isSelf(String uid) {
        return TextUtils.equals(uid, UserAccountHelper.getUserId(context));
    }

    @Override
    protected void sendCallMessage() {
        super.sendCallMessage();
        Log2.d("MultiRtc sendCallMessage");
        // The base call message is sent first; the invite to the doctor follows only when
        // signalling, the room user and DoctorState are all set.
        if (signalling == null || roomUser == null || doctorState == null) return;
        signalling.inviteUser(doctorState.doctorId, roomUser.getUserId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                Log2.d("Signalling busy send success");
                reportEvent(MapUtils.of("action", "send invite message success"));
            }

            @Override
            public void onError(int code, String desc) {
                Log2.d("Signalling invite send error");
                reportEvent(MapUtils.of("action", "send invite message error:" + code));
            }
        });
    }

    @Override
    protected void onInviteReject(boolean isTimeout) {
        if(doctorState == null ) return;
        // If this side sent the invite, the base class handles the rejection; otherwise a reject
        // goes back only on timeout, and a non-timeout rejection does nothing.
        if (doctorState.invited) {
            super.onInviteReject(isTimeout);
        } else if (signalling != null && roomUser != null && isTimeout) {
            signalling.rejectUser(doctorState.doctorId, roomUser.getUserId(), new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    Log2.d("Signalling busy send success");
                    reportEvent(MapUtils.of("action", "send reject invite message success"));
                }

                @Override
                public void onError(int code, String desc) {
                    Log2.d("Signalling invite send error");
                    reportEvent(MapUtils.of("action", "send reject invite message error:" + code));
                }
            });
        }
    }

    @Override
    protected void onCallEnd(boolean isTimeout) {
        super.onCallEnd(isTimeout);
        sendCancelInvite();
    }

    @Override
    protected void onRelease() {
        // Replaces the base release without calling super: stops the call timer, reports the call
        // as connected and starts the microphone.
        getCallTimer().cancel();
        if (listener != null) listener.onCallConnected();
        openLocalAudio();
    }

    void setListener(MultiRtcListener listener) {
        this.listener = listener;
    }

    void setDoctorState(DoctorState doctorState) {
        this.doctorState = doctorState;
    }

    void clearOrderState() {
        setOrderId("");
    }

    void markInvited() {
        if (this.doctorState != null) {
            this.doctorState.invited = true;
        }
    }

    void clearDoctor(long doctorId) {
        Log2.d("clear current doctor state");
        // Goes through DoctorState.removeUser, which lowers count even when the id is not in the
        // list.
        if (this.doctorState != null) this.doctorState.removeUser(doctorId);
    }

    public void setRenderUser(String mUser_id) {
        if (render != null) render.showInviteRemote(mUser_id, -1);
    }

    @Override
    protected boolean isFilterMessage(Body m) {
        try {
            // Messages without a command are filtered out
            if (m != null && TextUtils.isEmpty(m.command)) return true;
            // Only messages for the current order are handled here; enter_camera and exit_camera
            // are consumed (true) after the listener gets the sender's uuid as text, other
            // commands go to the base filter, and messages for other orders return false.
            if (TextUtils.equals(m.orderId, getOrderId())) {
                switch (m.command) {
                    case "enter_camera":
                        if (listener != null) listener.onUserEnterCamera(String.valueOf(m.uuid));
                        return true;
                    case "exit_camera":
                        if (listener != null) listener.onUserExitCamera(String.valueOf(m.uuid), true);
                        return true;
                    default:
                        return super.isFilterMessage(m);
                }
            }
        } catch (Exception e) {
            Log2.d("isFilterMessage error:" + e.getMessage());
        }
        return false;
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        super.onRemoteUserEnterRoom(userId);
        // For a user that isRemoteUser rejects, the ringing timer stops and local audio opens, so
        // the call counts as answered.
        if (!isRemoteUser(userId)) {
            getCallTimer().cancel();
            remoteEntered = true;
            openLocalAudio();
        }
        if (listener != null) listener.onRemoteUserEnter(userId);
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        Log2.d("TRTC: onUserExit  userId--->" + userId);
        if (listener != null) listener.onRemoteUserLeave(userId);
        // A leave before remoteEntered was set means the invite was never answered, so it is
        // cancelled; the listener hears of every leave regardless.
        if (!isRemoteUser(userId) && !remoteEntered) {
            sendCancelInvite();
        }
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        Log2.d("onUserAudioAvailable ----->" + userId + " available ---->" + available);
        // Only another user's audio that isRemoteUser accepts triggers a refresh; own audio and
        // unavailable tracks are ignored, and an empty id skips the report but still refreshes.
        if (available && !isSelf(userId)) {
            if (isRemoteUser(userId)) {
                if (!TextUtils.isEmpty(userId))
                    reportEvent(MapUtils.of("action", "onUserAudioAvailable", "userId", userId));
                refreshAudio();
            }
        }
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        super.onUserVideoAvailable(userId, available);
        if (listener != null) listener.onVideoAvailable(available);
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        super.onUserVoiceVolume(userVolumes, totalVolume);
        Log2.d("onUserVoiceVolume ----->");
        if (listener != null) listener.onVoiceVolume(userVolumes);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back in the foreground with an invite still outstanding and no one entered, the invite
        // is withdrawn.
        if (!remoteEntered && doctorState != null && doctorState.invited) {
            sendCancelInvite();
        }
    }

    @Override
    public void onExit() {
        super.onExit();
        // After the base exit, the other side is told with exit_camera, the same command
        // isFilterMessage consumes on receipt.
        sendExitMessage("exit_camera");
    }

    /**
     * Holds the invited party's id, the invite flag and a list of user ids; doctorId stays 0
     * unless a caller assigns it.
     */
    static class DoctorState {
        DoctorState(boolean invited, List<Long> userIds) {
            this.userIds = userIds;
            this.invited = invited;
        }

        long doctorId;
        int count = 0;
        boolean invited;
        List<Long> userIds;

        /**
         * Because the argument is a long, List.remove boxes it and removes the first equal Long by
         * value, not by index; count still drops by one even if the id is absent or the list is
         * null.
         */
        void removeUser(long userId) {
            count--;
            if (userIds != null) userIds.remove(userId);
        }
    }

}

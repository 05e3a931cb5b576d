/*
 * Runs one side of a real-time audio/video call on the TRTC SDK and reports call state to a
 * CallStateView listener. It enters a room keyed by the chat id and turns SDK callbacks for remote
 * users entering, leaving, and publishing audio or video into updates on RoomMembers and the
 * ChatVideoManager render. Call, cancel, refuse and camera-switch signalling go through Signalling
 * to a doctor's uuid on the order's channel, while in-room commands travel as TRTC custom command
 * messages with id 1. Call setListener first, since most paths read mListener, and onBindChatId
 * before doAccept. doCall or doAccept enters the room, onEnterRoom then sends the call signalling
 * or the ACCEPT command, hangup exits the room under a 5-second fallback timer, and release
 * detaches everything.
 */
package com.galmenix.android.sdk.video.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.galmenix.android.sdk.VideoSetting;
import com.galmenix.android.sdk.base.controller.ResultListener;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.net.NetErrorMessages;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.lego.R;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.video.data.GetDoctorInfoDc;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.module.video.data.entity.CallRtcParam;
import com.galmenix.android.sdk.ring.CallSoundPlayer;
import com.galmenix.android.sdk.ring.Ring;
import com.galmenix.android.sdk.module.message.Body;
import com.galmenix.android.sdk.uikit.UiHandlerFactory;
import com.galmenix.android.sdk.video.HangupType;
import com.galmenix.android.sdk.video.multi.viewModel.RoomMembers;
import com.orhanobut.logger.Logger;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import com.galmenix.android.sdk.tim.Signalling;
import app.im.CharsetConstants;
import app.im.CustomMessageHandler;
import app.videocall.CallActions;
import app.videocall.CallStateView;
import app.videocall.VideoRenderer;
import device.AudioFocusManager;
import util.ParamMap;
import tips.TipsHelper;
import app.message.MessageDispatcher;
import rtc.RtcParamsFactory;
import com.galmenix.android.sdk.base.net.UserSession;
import rts.RtsMessageHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registers itself as the SDK callback target in initCloud, so the TRTCCloudListener overrides
 * below receive every room event, while the CallActions methods take commands from the call
 * screen.
 */
public class RtcChatController extends TRTCCloudListener
        implements CallActions, ChangeViewListener {
    protected final TipsHelper mTips = new TipsHelper();
    /**
     * Set by hangupAsync so that onExitRoom skips notifyHangup; on the async paths the result is
     * reported instead by notifyCancel or by onFail in onCallFailed.
     */
    private boolean isAsyncHangup = false;
    /**
     * Guards acceptCall so that local audio start and the onAccept/onConnect/onLoadRemote
     * callbacks run once, even when remote audio and the ACCEPT command both arrive; doAccept and
     * startCallRoom reset it.
     */
    protected boolean isDoAccept = false;
    /**
     * When true, isCameraOff always reports false, and busy or reject signalling also cancels the
     * call instead of only showing a tip.
     */
    protected boolean isMultiCall = false;
    protected String mChatId;
    protected final Context mContext;
    /**
     * Tracks joined and left users, the member in the main view and the invited doctors; it
     * survives recreation through saveBundle/resumeBundle and is cleared by startCallRoom and
     * release.
     */
    private RoomMembers mRoomMembers = new RoomMembers();
    /**
     * Once setWaitExpert is called, onEnterRoom no longer sends the call signalling on the caller
     * path.
     */
    private boolean isWaitExpert = false;
    /**
     * Text handed to onFinish or onCancel; it keeps the last value set, because doCancel ignores
     * an empty reason.
     */
    protected String mReason;
    protected ChatVideoManager mRender;
    /**
     * True only between a successful onEnterRoom and onExitRoom; cancelCall uses it to choose a
     * normal hangup or an async one.
     */
    private boolean isEnterRoom;
    // 0.进入房间回调成功 ==> 发请求
    // 1.接听 ==> 进入房间
    // 2.接听成功 ==> 发送接听指令
    private boolean isAccept;
    protected CallStateView mListener;
    protected final NetQualityReporter mNetReport;
    // 闪光灯 默认打开
    private boolean isTorchOpen = true;
    /**
     * Local record of the camera facing, flipped by switchCamera; isFrontCamera() asks the device
     * manager instead of reading this field.
     */
    private boolean isFrontCamera = true;
    protected Signalling mSignalling;
    private CallSoundPlayer mCallSound;
    protected TRTCCloud mCloud;
    protected RemoteRenderListener mRemoteListener;
    /**
     * Handler from UiHandlerFactory that runs the delayed remote switch, the camera-photo loop and
     * the hangup timeout.
     */
    private final Handler mHandler;
    private GetDoctorInfoDc mDoctorDetail;
    /**
     * Posted by hangup for 5 seconds and removed by onExitRoom or onError, so onFinish still
     * reaches the listener when the SDK never reports the room exit.
     */
    private final Runnable mHangupTimeOut = this::forceHangup;
    /**
     * Key under which each order log map stores the event name.
     */
    protected static final String ACTION = "action";

    /**
     * Builds the render, net reporter, handler, signalling and ring player, then configures the
     * shared TRTCCloud; because sharedInstance returns one process-wide object, setListener(this)
     * replaces any earlier listener.
     */
    public RtcChatController(Context context) {
        mContext = context;
        mRender = new ChatVideoManager(mContext);
        mRender.setChangeViewListener(this);
        mNetReport = new NetQualityReporter(context);
        mHandler = UiHandlerFactory.newHandler(mContext);
        mSignalling = new Signalling(context);
        mCallSound =  new CallSoundPlayer(context);
        initCloud();
    }

    /**
     * On API 28 and later, delayed remote switches are posted with this token so release can
     * remove all of them in one call; older APIs can only remove the runnable last stored in
     * mDelaySwitchRemote.
     */
    private final Object LeaveToken = "LEAVE_TOKEN";
    private Runnable mDelaySwitchRemote = null;

    @Override
    public void setListener(CallStateView listener) {
        mListener = listener;
    }

    /**
     * Restores RoomMembers saved under "hh.multi.room"; a null bundle or a missing entry keeps the
     * current object, and a failure such as a wrong stored type is only logged.
     */
    @Override
    public void resumeBundle(Bundle bundle) {
        try {
            if (bundle == null) return;
            if (null == bundle.getSerializable("hh.multi.room"))
                return;
            mRoomMembers = (RoomMembers) bundle.getSerializable("hh.multi.room");
        } catch (Exception e) {
            Logger.e("resumeBundle error:" + e.getMessage());
        }
    }

    /**
     * The bundle must be non-null, since it is written without a check.
     */
    @Override
    public void saveBundle(Bundle bundle) {
        if (null != mRoomMembers)
            bundle.putSerializable("hh.multi.room", mRoomMembers);
    }

    /**
     * Caller path: shows the local preview unless the camera is off, then enters the room;
     * onEnterRoom continues with the call signalling.
     */
    @Override
    public void doCall(CallRtcParam param) {
        showLocalRender();
        startCallRoom(param);
    }

    /**
     * Callee path: with the camera off, the main doctor is told to switch to audio instead of
     * showing a preview. isAccept makes onEnterRoom send ACCEPT, and isDoAccept is reset so
     * acceptCall can run again.
     */
    @Override
    public void doAccept() {
        if (!isCameraOff()) mRender.showLocal();
        else notifyMainDoctorCamera(true);
        mTips.showProgress(mContext);
        isAccept = true;
        isDoAccept = false;
        enterRtcRoom(mChatId);
    }

    /**
     * Multi calls always count as camera on; otherwise the listener's camera state decides, and a
     * missing listener counts as camera on.
     */
    private boolean isCameraOff() {
        if (isMultiCall) return false;
        return mListener != null && mListener.isCameraIsClosed();
    }

    @Override
    public void doRefuse() {
        // Sends the refuse signalling rather than the cancel one.
        mReason = "拒绝接听";
        cancelCall(true);
    }

    @Override
    public void doHangup() {
        mTips.showProgress(mContext);
        hangup(HangupType.HANGUP);
    }

    @Override
    public void doCancel(String reason) {
        // An empty or null reason keeps the previous mReason.
        if (!TextUtils.isEmpty(reason))
            mReason = reason;
        cancelCall(false);
    }

    @Override
    public int getMemberCount() {
        // Adds one to the in-room list size and subtracts the invited doctor count; for example, 3
        // users in the list and 1 invited doctor give 3 + 1 - 1 = 3.
        return mRoomMembers.getInRoomList().size() + 1 - mRoomMembers.mInviteDoctors.size();
    }

    /***
     * 处理通话信令
     */
    @Override
    public void addObserver(boolean add) {
        // True registers handleNewMessage with the shared CustomMessageHandler; false calls
        // clearListener on that shared handler.
        registerNetCallObserver(add);
    }

    /**
     * Does nothing until both render and listener exist; it then passes the sender to
     * RtsMessageHandler and, on conference_end, refreshes the main doctor's remote view.
     */
    protected void handleRtsMessage(Body body, String userId) {
        Logger.i("rts doRTsMessage - " + userId);
        if (null == mRender || null == mListener) return;
        Logger.i("rts doRTsMessage - listener no mull");
        HHDoctorInfo expert = mListener.getDoctorInfo();
        RtsMessageHandler.newMessage(userId);
        updateRemoteOnConferenceEnd(body, expert);
    }

    /**
     * A null body is not a conference message, but a null or empty command counts as one, so
     * handleNewMessage routes command-less messages to handleRtsMessage.
     */
    protected boolean isConferenceMessage(Body body) {
        if (null == body) return false;
        if (TextUtils.isEmpty(body.command)) return true;
        switch (body.command) {
            case "conference_end":
            case "conference_begin":
                return true;
            default:
                return false;
        }
    }

    /**
     * Matches only "busy" for the current order id; any exception, such as a null listener, gives
     * false.
     */
    private boolean isBusyCallback(String command, String orderId) {
        try {
            return TextUtils.equals(orderId, mListener.getOrderId())
                    && TextUtils.equals("busy", command);
        } catch (Exception e) {
            Logger.e("isCancelCallback error:" + e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * For the current order, both "cancel" and "cancel_invite" count as a cancel; messages for
     * other orders never match, and any exception gives false.
     */
    private boolean isCancelCallback(String cmd, String orderId) {
        try {
            if (TextUtils.equals(orderId, mListener.getOrderId())) {
                return TextUtils.equals("cancel", cmd)
                        || TextUtils.equals("cancel_invite", cmd);
            } else if (TextUtils.equals(orderId, mListener.getOrderId())) {
                return TextUtils.equals("cancel", cmd);
            } else return false;
        } catch (Exception e) {
            Logger.e("isCancelCallback error:" + e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * Matches only "reject_invite" for the current order id; any exception gives false.
     */
    private boolean isRejectCallback(String cmd, String orderId) {
        try {
            return TextUtils.equals(orderId, mListener.getOrderId())
                    && TextUtils.equals("reject_invite", cmd);
        } catch (Exception e) {
            Logger.e("isCancelCallback error:" + e.getLocalizedMessage());
            return false;
        }
    }


    /**
     * Recreates the player when the field is null; the constructor sets it, so this path normally
     * returns the existing instance.
     */
    protected CallSoundPlayer getCallSound() {
        if(mCallSound == null){
            mCallSound = new CallSoundPlayer(mContext);
        }
        return mCallSound;
    }

    protected void showLocalRender() {
        if (null != mRender && !isCameraOff())
            mRender.showLocal();
    }

    /**
     * True for the listener's main doctor or a known invited doctor; other users, such as patients
     * or doctors whose info hasn't loaded yet, are false.
     */
    protected boolean isRemoteParticipant(String uuid) {
        return isSelfUserDoctor(uuid) || isInviteDoctor(uuid);
    }

    protected boolean isInviteDoctor(String uuid) {
        return mRoomMembers != null && mRoomMembers.isDoctor(uuid);
    }

    /**
     * Compares the user id with the decimal string of the listener doctor's login uuid; a missing
     * listener, doctor or login gives false.
     */
    protected boolean isSelfUserDoctor(String uuid) {
        if (null == mListener) return false;
        HHDoctorInfo doctor = mListener.getDoctorInfo();
        if (doctor == null || doctor.login == null) return false;
        return TextUtils.equals(uuid, String.valueOf(doctor.login.uuid));
    }

    /**
     * G-sensor rotation is disabled unless VideoSetting enables it, and encoder parameters apply
     * only when configured. Audio focus is requested on API 26 and later and given back in
     * release.
     */
    private void initCloud() {
        mCloud = TRTCCloud.sharedInstance(mContext);
        if (!VideoSetting.enableGSENSORMode) {
            mCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        }
        TRTCCloudDef.TRTCVideoEncParam videoConfig = VideoSetting.getVideoEncParamConfig();
        if (null != videoConfig) {
            mCloud.setVideoEncoderParam(videoConfig);
        }
        mCloud.setListener(this);
        //每1秒会触发一次 `onUserVoiceVolume`
        mCloud.enableAudioVolumeEvaluation(1000);
        // 关闭日志压缩
        TRTCCloud.setLogCompressEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusManager.getInstance(mContext).requestAudio();
        }
    }

    @Override
    public void onConnectionLost() {
        Logger.e("TRTC: onConnectionLost");
        sendOrderLog(ParamMap.of(ACTION, "connectionLost"));
    }

    @Override
    public void onMicDidReady() {
        sendOrderLog(ParamMap.of(ACTION, "micDidReady"));
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        Logger.e("onUserAudioAvailable ----->" + userId + " available ---->" + available);
        if (available && !isSelfUser(userId)) {
            if (!TextUtils.isEmpty(userId))
                sendOrderLog(ParamMap.of(ACTION, "onUserAudioAvailable", "userId", userId));
            onDoctorVideo(userId, available);
            acceptCall();
        }
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        super.onUserVoiceVolume(userVolumes, totalVolume);
        String userId = null;
        int max = 0;
        for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
            if (info.volume > max) {
                userId = info.userId;
                max = info.volume;
            }
        }
        if (mRender != null) mRender.updateSpeaker(userId);
    }

    /**
     * A doctor takes the main view only while no main member is set.
     */
    private boolean shouldBecomeMain(String userId) {
        return (mRoomMembers == null || mRoomMembers.getMainMember() == null) && isRemoteParticipant(userId);
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        Logger.e("TRTC: onUserEnter  ---->" + userId);
        sendOrderLog(ParamMap.of(ACTION, "remote_user_join_rom", "userId", userId));
        mRoomMembers.join(userId);
        if (!isRemoteParticipant(userId)) {
            fetchDoctorInfo(userId);
        }
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        Logger.e("TRTC: userVideoAvailable  userId--->" + userId);
        if (mCloud == null) return;
        try {
            if (!isSelfUser(userId)) {
                onDoctorVideo(userId, available);
                updateVideoAvailability(userId, available);
            }
        } catch (Exception e) {
            Logger.e("onUserVideoAvailable error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Runs only when video becomes available: with no main member a doctor takes the main view,
     * otherwise anyone except the main doctor goes to a small view with 1 for doctors and -1 for
     * others. The main doctor, once placed, is left alone.
     */
    private void onDoctorVideo(String userId, boolean available) {
        Logger.i(" video -  doDoctorVideo - " + userId + " - " + available);
        if (available) {
            if (shouldBecomeMain(userId)) {
                switchMainRemote(userId);
            } else if (!isSelfUserDoctor(userId)) {
                mRender.showInviteRemote(userId, isRemoteParticipant(userId) ? 1 : -1);
            }
        }
    }

    /**
     * Runs after onDoctorVideo, which may already have set the main member; for example, an
     * invited doctor that just became main fails shouldBecomeMain here and goes to
     * mRender.updateVideoAvailable. Only the main doctor, or a doctor that could still become
     * main, drives the remote listener.
     */
    private void updateVideoAvailability(String userId, boolean available) {
        if (isSelfUserDoctor(userId) || shouldBecomeMain(userId)) {
            if (null != mRemoteListener) mRemoteListener.onLoadRtcRemote(available);
        } else if (mRender != null) {
            mRender.updateVideoAvailable(userId, available);
        }
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        if (!isSelfUser(userId)) {
            if (mRender != null) {
                VideoSetting.remoteWidth = width;
                VideoSetting.remoteHeight = height;
                mRender.setRemoteAutoSize();
            }
            if (mListener != null) {
                mListener.onLoadRemote();
            }
            Logger.e("onFirstVideoFrame  --->userId=" + userId);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
        Logger.e("onError    errCode=" + errorCode);
        if (mHangupType == HangupType.FAIL) return;
        onCallFailed(errorCode);
        cancelHangupTimeout();
    }

    @Override
    public void onEnterRoom(long param) {
        Logger.e("onEnterRoom    param=" + param);
        mTips.hideProgress(mContext);
        if (null != mListener) {
            if (param > 0) {
                isEnterRoom = true;
                if (isAccept) {
                    acceptCallAndNotify();
                } else {
                    mListener.onCallSuccess(String.valueOf(mChatId));
                    if (!isWaitExpert && mListener.getSourceModel() != 4)
                        sendCallMessage();
                }
            } else {
                mListener.onFail(param);
            }
        }
    }

    @Override
    public void onExitRoom(int reason) {
        Logger.e("onExitRoom    reason=" + reason);
        isEnterRoom = false;
        if (isAsyncHangup) return;
        notifyHangup();
        cancelHangupTimeout();
    }

    @Override
    public void onRemoteUserLeaveRoom(String uid, int reason) {
        Logger.e("TRTC: onUserExit  userId--->" + uid + "- doctorCounr" + this.mRoomMembers.mInviteDoctors.size());
        if (mListener == null) {
            mCloud.exitRoom();
            return;
        }
        if (mRoomMembers == null || mRoomMembers.isEmpty() || TextUtils.equals(mRoomMembers.getMainMember(), uid)) {
            if (null != mRemoteListener) mRemoteListener.onLoadRtcRemote(false);
        }
        mCloud.stopRemoteView(uid, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        handleRemoteLeave(uid);
    }

    /**
     * The call ends as OTHER_HANGUP only when the departed user is the main doctor and no invited
     * doctors remain; otherwise a tip is shown and another member is promoted after a delay.
     */
    private void handleRemoteLeave(String uid) {
        mRoomMembers.leave(uid);
        if (isSelfUserDoctor(uid)
                && mRoomMembers.mInviteDoctors.isEmpty()) {
            Logger.e("callHangupObserver get message and callback");
            mReason = "对方挂断";
            hangup(HangupType.OTHER_HANGUP);
        } else {
            showLeaveTips(uid);
            scheduleSwitchRemote(uid);
        }
    }

    /**
     * Names the main doctor, or an invited doctor whose info is known, and falls back to a generic
     * text for anyone else; an invited doctor without stored info gets no tip.
     */
    private void showLeaveTips(String uid) {
        if (isSelfUserDoctor(uid)) {
            mTips.successTips(mContext, mContext.getString(R.string.hh_doctor_leave_chat_tips,
                    mListener.getDoctorInfo().name));
        } else if (isInviteDoctor(uid)) {
            HHDoctorInfo doctor = mRoomMembers.mInviteDoctors.get(uid);
            if (doctor != null) {
                mTips.successTips(mContext, mContext.getString(R.string.hh_doctor_leave_chat_tips, doctor.name));
            }
        } else {
            mTips.successTips(mContext, mContext.getString(R.string.hh_video_other_out));
        }
    }

    /**
     * Waits 1000 ms before rearranging the views; each call overwrites mDelaySwitchRemote, so only
     * the latest runnable stays referenced.
     */
    private void scheduleSwitchRemote(final String uid) {
        mDelaySwitchRemote = new Runnable() {
            @Override
            public void run() {
                switchToMainRender(uid);
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mHandler.postDelayed(mDelaySwitchRemote, LeaveToken, 1000);
        } else {
            mHandler.postDelayed(mDelaySwitchRemote, 1000);
        }
        sendOrderLog(ParamMap.of(ACTION, "onRemoteUserLeaveRoom", "userId", uid));
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
        if (mListener != null) {
            boolean bad = mNetReport.report(mListener.getOrderId(), localQuality);
            if (!mListener.isTransfer()) mListener.onShowBadNet(bad);
        }
    }

    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdId, int seq, byte[] msg) {
        try {
            if (cmdId == 1) {
                String cmd = new String(msg, CharsetConstants.UTF_8);
                if (TextUtils.equals(cmd, "ACCEPT")) {
                    sendOrderLog(ParamMap.of(ACTION, "accept_cmd", "userId", userId));
                    acceptCall();
                }
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /***
     * 打开关闭摄像头
     * @param cameraClose
     */
    @Override
    public boolean doCloseCamera(boolean cameraClose) {
        // Closing stops the preview, and opening restarts it through the render; either way, the
        // main doctor and each invited doctor get the matching signalling. The result is true even
        // if a step threw.
        try {
            if (cameraClose) {
                mCloud.stopLocalPreview();
            } else {
                mRender.showLocal();
            }
            notifyMainDoctorCamera(cameraClose);
            notifyInviteDoctorsCamera(cameraClose);
            sendOrderLog(ParamMap.of(ACTION, "User doCloseCamera:" + cameraClose));
        } catch (Exception e) {
            Logger.e("doCloseCamera error:" + e.getMessage());
        }
        return true;
    }

    /**
     * Reads mListener without a null check, so callers must run while a listener is set.
     */
    private void notifyMainDoctorCamera(boolean cameraClose) {
        if (mListener.getDoctorInfo() != null) {
            sendCameraSwitchCommand(cameraClose, mListener.getDoctorInfo().login.uuid);
        }
    }

    /**
     * Sends the camera state to the login uuid of every stored invited doctor.
     */
    private void notifyInviteDoctorsCamera(boolean cameraClose) {
        for (String entry : mRoomMembers.mInviteDoctors.keySet()) {
            HHDoctorInfo doctor = mRoomMembers.mInviteDoctors.get(entry);
            sendCameraSwitchCommand(cameraClose, doctor.login.uuid);
        }
    }

    /**
     * The shared Signalling is retargeted and given the order channel before each send. Nothing is
     * sent when no main doctor info exists, even when the target is an invited doctor.
     */
    private void sendCameraSwitchCommand(boolean cameraClose, long uuid) {
        if (mSignalling == null || mListener == null) return;
        if (mListener.getDoctorInfo() == null) return;
        String info = cameraClose ? "SWITCH_TO_AUDIO_USER_wmp" : "SWITCH_TO_VIDEO_USER_wmp";
        mSignalling.setTargetUuid(uuid);
        mSignalling.setChannelId(mListener.getOrderId()).sendOpenCamera(info);
    }

    /**
     * Queues the next loop tick 5 seconds later.
     */
    private void startCameraLoop() {
        try {
            mHandler.postDelayed(mSendCameraMessage, 5 * 1000);
        } catch (Exception e) {
            Logger.e("startCameraLoop error:" + e.getMessage());
        }
    }

    /**
     * Runs the first tick after 200 ms, so entering photo mode signals almost at once; later ticks
     * come every 5 seconds.
     */
    public void startCameraLoopFast() {
        try {
            mHandler.postDelayed(mSendCameraMessage, 200);
        } catch (Exception e) {
            Logger.e("startCameraLoop error:" + e.getMessage());
        }
    }

    /**
     * Clears the flag first so that a tick already running does not queue another, then removes
     * any pending tick.
     */
    private void stopCameraLoop() {
        try {
            isInCameraPhoto = false;
            mHandler.removeCallbacks(mSendCameraMessage);
        } catch (Exception e) {
            Logger.e("stopCameraLoop error:" + e.getMessage());
        }
    }

    /**
     * Each tick sends the switch-to-camera signalling and queues the next one only while
     * isInCameraPhoto is still true.
     */
    private final Runnable mSendCameraMessage = new Runnable() {
        @Override
        public void run() {
            sendCameraPhotoMessage();
            if (isInCameraPhoto)
                startCameraLoop();
        }
    };

    /**
     * Targets the main doctor when its info exists; otherwise the send uses whatever target
     * Signalling last held.
     */
    private void sendCameraPhotoMessage() {
        try {
            if (mSignalling == null || mListener == null) return;
            if (null != mListener.getDoctorInfo())
                mSignalling.setTargetUuid(mListener.getDoctorInfo().login.uuid);
            mSignalling.setChannelId(mListener.getOrderId()).sendSwitchToCamera();
        } catch (Exception e) {
            Logger.e("doSendCameraMessage error:" + e.getMessage());
        }
    }

    /***
     * 切换主窗口
     */
    @Override
    public void onVideoViewChange(String videoUserId) {
        // Called back by the render when the views are swapped, so RoomMembers keeps the same main
        // member as the screen.
        String userId = videoUserId;
        setMainMember(userId);
    }

    private void setMainMember(String videoUserId) {
        if (this.mRoomMembers != null)
            this.mRoomMembers.setMainMember(videoUserId);
    }

    /**
     * Closes the departed user's view, main or small according to the main member before any
     * change. If the main member left, or none is set, the next candidate takes the main view;
     * when the departed user was the listener's doctor, the doctor info obtained before the switch
     * goes to updateMainDoctorInfo.
     */
    private synchronized void switchToMainRender(String userId) {
        try {
            Logger.i("leave mainMember - " + this.mRoomMembers.getMainMember());
            Logger.i("leave leaveMember - " + userId);
            closeRemoteRender(userId);
            if (mRoomMembers == null) return;
            // 没有主视频的话取第一个次视频窗口显示在主窗口
            if ((this.mRoomMembers.isMainLeave(userId)
                    || this.mRoomMembers.getMainMember() == null)
                    && mRoomMembers.getNextMain() != null) {
                Logger.i("leave firstMember - " + this.mRoomMembers.getNextMain());
                HHDoctorInfo doctorInfo = this.mRoomMembers.nextDoctor();
                this.switchMainRemote(this.mRoomMembers.getNextMain());
                if (null != mListener && mListener.getDoctorInfo() != null
                        && TextUtils.equals(String.valueOf(mListener.getDoctorInfo().login.uuid), userId)) {
                    this.mRoomMembers.nextDoctor();
                    mListener.updateMainDoctorInfo(doctorInfo);
                }
            }
        } catch (Exception e) {
            Logger.e("doSwitchToMainRender error:" + e.getMessage());
        }
    }

    /**
     * Picks which view to close by comparing with the current main member.
     */
    private void closeRemoteRender(String userId) {
        if (TextUtils.equals(userId, this.mRoomMembers.getMainMember())) {
            this.mRender.closeMainRemote(userId);
        } else {
            this.mRender.closeInviteRemote(userId);
        }
    }

    /**
     * Only conference_end changes anything, by refreshing the main doctor's remote view; other
     * commands, including conference_begin, are ignored.
     */
    private void updateRemoteOnConferenceEnd(Body msg, HHDoctorInfo exportInfo) {
        if (msg == null || msg.command == null) {
            return;
        }
        switch (msg.command) {
            case "conference_end":
                if (exportInfo != null && exportInfo.login != null)
                    mRender.updateRemote(String.valueOf(exportInfo.login.uuid));
                break;
            default:
                break;
        }
    }

    /****
     * 切换摄像头
     * @return
     */
    @Override
    public boolean switchCamera() {
        // Flips the stored facing and applies it through the device manager; the result is always
        // true, and nothing changes without a cloud or device manager.
        if (mCloud == null) return true;
        if (mCloud.getDeviceManager() != null) {
            setCameraFacing(isFrontCamera = !isFrontCamera);
        }
        return true;
    }

    @Override
    public boolean isFrontCamera() {
        // Without a cloud or device manager this defaults to true.
        if (mCloud == null) return true;
        if (mCloud.getDeviceManager() != null)
            return mCloud.getDeviceManager().isFrontCamera();
        return true;
    }

    private void setCameraFacing(boolean facing) {
        mCloud.getDeviceManager().switchCamera(facing);
        Logger.i("switchCamera - frontCamera" + facing);
    }

    @Override
    public boolean isMultiVideo() {
        return isMultiCall;
    }

    @Override
    public boolean openFlash(boolean open) {
        if (null != mCloud && mCloud.getDeviceManager() != null) {
            boolean ret = mCloud.getDeviceManager().enableCameraTorch(isTorchOpen);
            if (ret) {
                isTorchOpen = !isTorchOpen;
                return true;
            } else {
                mTips.errorTips(mContext, R.string.hh_sdk_flash_error);
                return false;
            }
        }
        return false;
    }

    @Override
    public void snapShot() {
        if (mCloud != null) {
            TRTCCloudListener.TRTCSnapshotListener listener
                    = new TRTCCloudListener.TRTCSnapshotListener() {
                @Override
                public void onSnapshotComplete(Bitmap bitmap) {
                    if (mListener != null)
                        mListener.onRTCSnapShotSuccess(bitmap);
                }
            };
            mCloud.snapshotVideo(null, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, listener);
        }
    }

    @Override
    public void initRTCConfig() {
        showLocalRender();
    }

    @Override
    public void waitAccept() {
        initRTCConfig();
    }

    @Override
    public void doPlayRing(boolean play) {
        if (play)
            getCallSound().start();
        else
            getCallSound().stop();
    }

    /**
     * The ring stop and the camera-off notice run on every call, before the once-only guard. Audio
     * capture then starts with any configured experimental setting and the configured quality if
     * above 0, otherwise the default.
     */
    protected void acceptCall() {
        getCallSound().stop();
        if(isCameraOff()){
            notifyMainDoctorCamera(true);
        }
        if (isDoAccept)
            return;
        isDoAccept = true;
        if (null != mCloud) {
            if (!TextUtils.isEmpty(SdkConfig.audioSampleEx)) {
                mCloud.callExperimentalAPI(SdkConfig.audioSampleEx);
            }
            if (SdkConfig.audioQuality > 0) {
                mCloud.startLocalAudio(SdkConfig.audioQuality);
            } else {
                mCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);//开启音频采集
            }
        }
        if (null != mListener) {
            mListener.onAccept();
            mListener.onConnect();
            mListener.onLoadRemote();
        }
    }

    /**
     * ACCEPT goes over the custom command channel, where the other side's onRecvCustomCmdMsg
     * accepts as well.
     */
    protected void acceptCallAndNotify() {
        sendCmd("ACCEPT");
        acceptCall();
    }

    protected void startCallRoom(CallRtcParam param) {
        // Resets both accept flags so onEnterRoom takes the caller branch, then enters the room
        // named by the chat id and empties the member list.
        Logger.e("start call ,do enter room");
        isAccept = isDoAccept = false;
        enterRtcRoom(getChatId());
        mRoomMembers.clear();
    }

    /**
     * A numeric token such as "12345" also becomes roomId 12345; a non-numeric or too-large token
     * leaves roomId as built by RtcParamsFactory, while strRoomId always carries the token.
     * Rotation settings are applied before enterRoom.
     */
    private void enterRtcRoom(String token) {
        TRTCCloudDef.TRTCParams params = RtcParamsFactory.commonParams(mContext);
        try {
            params.roomId = Integer.parseInt(token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.strRoomId = token;
        TRTCCloudDef.TRTCNetworkQosParam qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        qosParam.preference = 1;
        mCloud.setNetworkQosParam(qosParam);
        mCloud.setLocalViewRotation(SdkConfig.localRenderRotation);
        mCloud.setVideoEncoderRotation(VideoSetting.remoteRotation);
        mCloud.enterRoom(params, TRTCCloudDef.TRTCAppSceneVideoCall);
    }

    /**
     * Sends the text on command id 1 with reliable delivery and unordered arrival; failures,
     * including a null command, are only logged.
     */
    public void sendCmd(String cmd) {
        try {
            mCloud.sendCustomCmdMsg(1, cmd.getBytes(CharsetConstants.UTF_8), true, false);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Last requested hangup type; FAIL makes onError ignore further errors.
     */
    private HangupType mHangupType;

    /**
     * Leaves the room without the timeout; the flag makes onExitRoom skip notifyHangup, so the
     * caller must report the outcome itself.
     */
    public void hangupAsync(HangupType ht) {
        isAsyncHangup = true;
        mHangupType = ht;
        mCloud.stopLocalPreview();
        mCloud.exitRoom();
    }

    /**
     * Normally onExitRoom delivers the finish and removes the timer; if it doesn't arrive within 5
     * seconds, forceHangup delivers it instead.
     */
    public void hangup(HangupType ht) {
        this.mHangupType = ht;
        scheduleHangupTimeout();
        mCloud.exitRoom();
    }

    /**
     * Timeout path: delivers the finish callback directly; exceptions are only logged.
     */
    private void forceHangup() {
        try {
            Logger.e("RTC forceHangup");
            notifyHangup();
        } catch (Exception e) {
            Logger.e("RTC error ---->" + e.getLocalizedMessage());
        }
    }

    /**
     * The cancel or refuse signalling goes out first. Inside the room, a normal hangup ends with
     * onFinish through onExitRoom; before entering, the exit is async and onCancel is sent at
     * once.
     */
    protected void cancelCall(boolean refuse) {
        getCallSound().stop();
        mTips.showProgress(mContext);
        Logger.e("do cancel---->chatId=" + mChatId);
        sendCancelOrRefuse(refuse);
        if (isEnterRoom) {
            hangup(HangupType.CANCEL);
        } else {
            hangupAsync(HangupType.CANCEL);
            notifyCancel();
        }
    }

    /***
     * 发送取消通话信令
     */
    protected void sendCancelOrRefuse(boolean isREfuse) {
        // Needs a listener with main doctor info, otherwise nothing is sent; the flag picks refuse
        // or cancel.
        try {
            if (mSignalling == null || mListener == null) return;
            if (mListener.getDoctorInfo() == null) return;
            if (null != mListener.getDoctorInfo())
                mSignalling.setTargetUuid(mListener.getDoctorInfo().login.uuid);
            if (isREfuse)
                mSignalling.setChannelId(mListener.getOrderId()).sendRefuse();
            else mSignalling.setChannelId(mListener.getOrderId()).sendCallCancel();
        } catch (Exception e) {
            Logger.e("sendCancelMessage error:" + e.getLocalizedMessage());
        }
    }

    /***
     * 播放挂断提示音并通知通话结束
     */
    private void notifyHangup() {
        // The remote listener hears that the remote view is gone before onFinish receives mReason.
        Ring.instance(mContext).playHangUp();
        mTips.hideProgress(mContext);
        if (mListener != null) {
            Logger.e("doHangupNotify and callback listener");
            if (null != mRemoteListener) mRemoteListener.onLoadRtcRemote(false);
            mListener.onFinish(mReason);
        }
    }

    /**
     * Used when cancelling before the room was entered; the listener gets onCancel instead of
     * onFinish.
     */
    private void notifyCancel() {
        Ring.instance(mContext).playHangUp();
        mTips.hideProgress(mContext);
        if (mListener != null) {
            mListener.onCancel(mReason);
        }
    }

    /**
     * errCode is a TRTC error, the room-entry result, or this class's -100001 or -100002 for
     * signalling failures; the listener is told before the async FAIL hangup starts.
     */
    private void onCallFailed(int errCode) {
        getCallSound().stop();
        if (mListener != null) {
            mListener.onFail(errCode);
        }
        hangupOnFailure();
    }

    /**
     * Exceptions from leaving the room are logged so that failure handling itself never throws.
     */
    private void hangupOnFailure() {
        try {
            hangupAsync(HangupType.FAIL);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Calling hangup again posts another copy of the timeout.
     */
    private void scheduleHangupTimeout() {
        mHandler.postDelayed(mHangupTimeOut, 5 * 1000);
    }

    private void cancelHangupTimeout() {
        if (mHandler != null)
            mHandler.removeCallbacks(mHangupTimeOut);
    }

    /**
     * The local user is the one whose id matches the session uuid.
     */
    private boolean isSelfUser(String userId) {
        return TextUtils.equals(userId, UserSession.getUUID(mContext));
    }

    /**
     * Adding registers a method reference to this controller, so the shared handler keeps a
     * reference to it until cleared.
     */
    private void registerNetCallObserver(boolean add) {
        Logger.e("TRTC registerNetCallObserver register is" + add);
        if (add) {
            CustomMessageHandler.getInstance(mContext).addNewMessageListener(this::handleNewMessage);
        } else {
            Logger.e("TRTC clear NewMessage listener");
            CustomMessageHandler.getInstance(mContext).clearListener();
        }
    }

    /**
     * Checks run in a fixed order: cancel, busy, reject, conference, then any other message goes
     * to MessageDispatcher as a new Body carrying only command and orderId. Busy always cancels;
     * reject cancels only in multi calls but always shows the busy tip. Every path returns true.
     */
    private boolean handleNewMessage(Body msg, String id) {
        com.galmenix.android.sdk.module.message.Body body = new com.galmenix.android.sdk.module.message.Body();
        body.command = msg.command;
        body.orderId = msg.orderId;
        if (isCancelCallback(body.command, body.orderId)) {
            doCancel("");
            return true;
        } else {
            if (isBusyCallback(msg.command, msg.orderId)) {
                doCancel("");
                mTips.errorTips(mContext, R.string.hh_av_calling_busy);
                return true;
            } else if (isBusyCallback(msg.command, msg.orderId)) {
                if (isMultiCall)
                    doCancel("");
                mTips.errorTips(mContext, R.string.hh_av_calling_busy);
                return true;
            } else if (isRejectCallback(msg.command, msg.orderId)) {
                if (isMultiCall)
                    doCancel("");
                mTips.errorTips(mContext, R.string.hh_av_calling_busy);
                return true;
            } else if (isConferenceMessage(msg)) {
                handleRtsMessage(msg, id);
                return true;
            } else {
                MessageDispatcher.getInstance().dispatch(body, id);
                return true;
            }
        }
    }

    /**
     * On success, the info becomes the main doctor's when the listener has none; a doctor with a
     * different doctorid is stored as invited. It then takes the main view if none is set or moves
     * into a small view, and is told about a closed camera. Failures are only logged.
     */
    private void fetchDoctorInfo(final String uuid) {
        final GetDoctorInfoDc detailDC = new GetDoctorInfoDc(mContext);
        detailDC.getDoctorInfoByOrderId(null, uuid, new ResultListener() {
            @Override
            public void onResult(boolean isSuccess, String msg) {
                if (isSuccess) {
                    HHDoctorInfo doctor = detailDC.mData;
                    if (mListener != null && mListener.getDoctorInfo() == null && doctor != null) {
                        mListener.updateMainDoctorInfo(detailDC.mData);
                    } else if (mListener == null || (doctor != null && !TextUtils.equals(mListener.getDoctorInfo().doctorid, doctor.doctorid))) {
                        mRoomMembers.mInviteDoctors.put(uuid, doctor);
                    }
                    Logger.i("enter getDoctorInfo - " + uuid + " - " + doctor);
                    if (doctor != null) {
                        if (mRender != null) {
                            if (mRoomMembers.getMainMember() == null) switchMainRemote(uuid);
                            else
                                mRender.moveVideoView(uuid, 1);
                        }
                        if (isCameraOff())
                            sendCameraSwitchCommand(true, doctor.login.uuid);
                        mTips.successTips(mContext, mContext.getString(R.string.hh_doctor_add_chat_tips, doctor.name));
                    } else {
                        mTips.successTips(mContext, mContext.getString(R.string.hh_video_other_in));
                    }
                } else {
                    Logger.i("enter getDoctorInfo fail- " + uuid + " - " + msg);
                }
            }
        });
    }

    /**
     * Records the main member before rendering and closes any small view of the same user first,
     * so it isn't shown twice.
     */
    private void switchMainRemote(String userId) {
        if (mRoomMembers != null)
            mRoomMembers.setMainMember(userId);
        mRender.closeInviteRemote(userId);
        mRender.showRemote(userId);
    }

    /**
     * Logs the network error text and fails the call with -100002.
     */
    private void onCallMessageFail(VolleyError error) {
        sendOrderLog(ParamMap.of(ACTION, "send call message fail", "message",
                NetErrorMessages.getMessage(mContext, error)));
        onCallFailed(-100002);
    }

    private void onCallMessageSuccess(HHEmptyModel model) {
        sendOrderLog(ParamMap.of(ACTION, "send call message success"));
    }

    @Override
    public String getChatId() {
        return mChatId;
    }

    @Override
    public void onBindChatId(String chatId) {
        if (!TextUtils.isEmpty(chatId))
            this.mChatId = chatId;
    }

    @Override
    public VideoRenderer getRender() {
        return mRender;
    }

    /**
     * Logs are tied to the listener's order id, so they are dropped when no listener is set;
     * errors are swallowed.
     */
    protected void sendOrderLog(HashMap<String, Object> map) {
        try {
            if (mListener != null)
                Log.sendVideoRecord(mContext, mListener.getOrderId(), map);
        } catch (Exception e) {
            Logger.e("sendOrderLog:error=" + e.getMessage());
        }
    }

    /**
     * Missing signalling or listener fails the call with -100001. The chat id sent along is the
     * same token enterRtcRoom uses as the room id.
     */
    protected void sendCallMessage() {
        if (null == mSignalling || mListener == null) {
            sendOrderLog(ParamMap.of(ACTION, "send call message fail mSignalling=null or mListener is null"));
            onCallFailed(-100001);
            return;
        }
        if (null != mListener.getDoctorInfo())
            mSignalling.setTargetUuid(mListener.getDoctorInfo().login.uuid);
        mSignalling.setChannelId(mListener.getOrderId())
                .sendCall(this::onCallMessageSuccess,
                        this::onCallMessageFail, getChatId());
    }

    @Override
    public void setWaitExpert() {
        isWaitExpert = true;
    }

    @Override
    public void startSnapShot(boolean snapShot, boolean cameraClose) {
        if (snapShot && mCloud != null && isFrontCamera()) switchToFrontCamera();
        if (mRender != null) mRender.showLocalFullScreen(snapShot);
        muteLocalVideo2(snapShot);
        notifyInviteDoctorsCamera(snapShot);
        if (!snapShot && cameraClose)
            doCloseCamera(true);
        Logger.i("startSnapShot - start - " + snapShot + " cameraClose " + cameraClose + "isFrontCamera - " + isFrontCamera() + isFrontCamera);
        if (snapShot && mCloud != null && cameraClose)
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    switchToFrontCamera();
                }
            }, 50);
        setCameraPhotoMode(snapShot);
    }

    /**
     * Keeps the camera-photo loop re-posting itself while true.
     */
    private boolean isInCameraPhoto = false;

    /**
     * Sends the matching in-room command and starts the loop, with a fast first tick, or stops it.
     */
    private void setCameraPhotoMode(boolean filter) {
        isInCameraPhoto = filter;
        if (isInCameraPhoto) {
            sendCmd("SWITCH_TO_AUDIO");
            startCameraLoopFast();
        } else {
            sendCmd("SWITCH_TO_VIDEO");
            stopCameraLoop();
        }
    }

    /**
     * Sets the flag to true and then toggles it through switchCamera, so the device manager always
     * receives switchCamera(false).
     */
    private void switchToFrontCamera() {
        isFrontCamera = true;
        switchCamera();
    }

    /**
     * sharedInstance returns the same object as the mCloud field.
     */
    private void muteLocalVideo2(boolean mute) {
        TRTCCloud mCloud = TRTCCloud.sharedInstance(mContext);
        mCloud.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, mute);
    }

    @Override
    public void release() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusManager.getInstance(mContext).abandonAudioFocusRequest();
        }
        getCallSound().stop();
        mCloud.stopLocalPreview();
        mCloud.setListener(null);
        mListener = null;
        mRemoteListener = null;
        if (mHandler != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mHandler.removeCallbacksAndMessages(LeaveToken);
            } else {
                mHandler.removeCallbacks(mDelaySwitchRemote);
            }
            stopCameraLoop();
        }
        mRoomMembers.clear();
    }

    @Override
    public void doResumeUI() {
        if (null == mListener || null == mRoomMembers || null == mRender)
            return;
        HHDoctorInfo doctor = mListener.getDoctorInfo();
        if (doctor == null || doctor.login == null) return;
        String uid = String.valueOf(doctor.login.uuid);
        String newMainId = mRoomMembers.getNextMain();
        if (!TextUtils.isEmpty(newMainId)) {
            if (mRoomMembers.isLeaved(uid))
                switchMainRemote(newMainId);
        }
        for (String key : mRoomMembers.getInRoomList()) {
            mRender.showInviteRemote(key, mRoomMembers.isDoctor(key) ? 1 : -1);
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void addRemoteListener(RemoteRenderListener listener) {
        mRemoteListener = listener;
    }

    @Override
    public void closeSnapShot() {
        if (null != mListener) {
            mListener.onCloseSnapShot(true);
        }
    }

    @Override
    public void switch2Video() {
        if (mRender != null && !isCameraOff())
            mRender.showLocal();
        if (!isCameraOff())
            sendCmd("SWITCH_TO_VIDEO");
        else notifyMainDoctorCamera(true);
        stopCameraLoop();
    }

    @Override
    public void switch2Audio() {
        mCloud.stopLocalPreview();
        sendCmd("SWITCH_TO_AUDIO");
        isInCameraPhoto = true;
        startCameraLoop();
    }
}

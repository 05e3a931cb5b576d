/*
 * Runs one video call between its screen and the call controller. doStart fetches the order's
 * room, binds the call to it and dials when this user is the caller. Until the call is answered,
 * the calling content from getCallVM is shown and its buttons report back through
 * CallViewModel.Listener; after that the chat controls from getChatVM and a one-second timer take
 * over. Call events from the controller arrive through CallStateView and are passed on to the
 * host's CallNotifier, the statistics log and the screen's VideoListener. mChatStart is the shared
 * state that decides hang-up versus cancel and finish versus cancel notices. addRTC must run
 * before doStart, bindRender or any call action.
 */
package com.galmenix.android.sdk.module.video.viewModel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.controller.ResultListener;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.net.NetErrorMessages;
import com.galmenix.android.sdk.base.net.request.HttpRequester;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.module.call.data.RoomIdDC;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.base.net.UserSession;
import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.android.sdk.model.HHCaseImageModel;
import com.galmenix.android.sdk.module.medicRecord.MedicRecordHelper;
import com.galmenix.android.sdk.module.message.Body;
import com.galmenix.android.sdk.module.receiver.PhoneCallStateObserver;
import com.galmenix.android.sdk.module.video.VideoBundles;
import com.galmenix.android.sdk.module.video.data.NetMessageSender;
import com.google.gson.Gson;
import com.galmenix.android.sdk.module.video.data.ChangeDoctorRequest;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.module.video.data.OrderAccepter;
import com.galmenix.android.sdk.module.video.data.entity.CallRtcParam;
import com.galmenix.android.sdk.module.video.viewModel.calling.CallViewModel;
import com.galmenix.android.sdk.module.video.viewModel.calling.WaitingRoomPresenter;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatBasePresenter;
import com.galmenix.android.sdk.module.video.viewModel.chat.TabletChatPresenter;
import com.galmenix.android.sdk.module.video.viewModel.chat.TvChatPresenter;
import com.galmenix.android.sdk.module.video.widget.chat.VideoContainerView;
import com.galmenix.android.sdk.video.chat.RtcChatController;

import app.media.DeviceUtils;
import app.videocall.CallStateView;
import app.videocall.ErrorMessages;
import call.listener.CallNotifier;
import tips.TipsHelper;
import util.ParamMap;

/**
 * A video call's model between its screen and its call (RtcChatController): the calling content
 * (waiting for the doctor, the waiting room, a doctor's incoming call) until the call is answered,
 * then the chat with its timer; the host's call listener hears each step (CallNotifier).
 */
public class VideoViewModel implements CallStateView, CallViewModel.Listener, ChatBasePresenter.ChatListener {

    /** What the model asks of its screen. */
    public interface VideoListener {
        void onUpdateCallUI();

        void onUpdateAcceptUI();

        void onShowRemote(boolean needShow);

        void onFinishVideo();

        void onSnapShotSend(Bitmap bitmap);

        void onShowTakeSheet();

        void doBrowserPhoto();

        void onClosePreview();

        void showRealNameTips(boolean show);
    }

    protected final Context mContext;
    protected final TipsHelper mTips = new TipsHelper();
    /** This user calls (true) or the doctor calls in (false). */
    protected boolean isCaller = true;
    protected VideoListener mVideoListener;
    private RtcChatController mRtc;
    /**
     * Main-thread handler that drives the chat timer, so each tick updates the controls on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts as an empty bundle, so getCallVM and saveInstance work even when init was given no
     * bundle.
     */
    private Bundle mArgs = new Bundle();
    private String mOrderId;
    private HHDoctorInfo mDoctorInfo;
    private int mCallMode;
    /**
     * A value of 1 means the doctor called in; the value is kept so getSourceModel can report it
     * and init can work out the caller role from it.
     */
    private int mSource;
    private boolean isQueuing;
    /**
     * Both contents are built lazily. Setting mCallVM to null after a doctor change makes the next
     * getCallVM build content for the new doctor.
     */
    private CallViewModel mCallVM;
    private ChatBasePresenter mChatVM;
    /**
     * Elapsed-realtime milliseconds at the moment the call connected, or 0 before that;
     * saveInstance keeps it and resumeBundle restores it.
     */
    private long mChatStart;
    private boolean isResume;
    private boolean isCameraClosed;

    /**
     * Each tick formats the time since connecting as minutes and seconds: 125000 ms gives 125 s,
     * shown as "02:05", and a call of 6000 s shows "100:00". It then posts itself again, so it
     * keeps running until stopTimer removes it.
     */
    private final Runnable mChatTimer = new Runnable() {
        @Override
        public void run() {
            long seconds = getChatTime() / 1000;
            getChatVM().updateVideoTime(String.format("%02d:%02d", seconds / 60, seconds % 60));
            mHandler.postDelayed(this, 1000);
        }
    };

    public VideoViewModel(Context context) {
        mContext = context;
    }

    /**
     * Makes this model the controller's call-state listener and sends remote-video availability
     * straight to the screen. The null check covers events that arrive after release has cleared
     * the screen listener.
     */
    public void addRTC(RtcChatController rtc) {
        mRtc = rtc;
        rtc.setListener(this);
        rtc.addRemoteListener(available -> {
            if (mVideoListener != null) mVideoListener.onShowRemote(available);
        });
    }

    public void addListener(VideoListener listener) {
        mVideoListener = listener;
    }

    /**
     * Reads the call's arguments; a null bundle keeps the defaults, which are the caller role and
     * empty arguments. The whole bundle is kept for the calling content and for saveInstance.
     */
    public void init(Bundle bundle) {
        if (bundle == null) return;
        mArgs = bundle;
        mOrderId = bundle.getString(VideoBundles.ORDER_ID);
        mDoctorInfo = (HHDoctorInfo) bundle.getSerializable(VideoBundles.DOCTOR);
        mCallMode = bundle.getInt(VideoBundles.CALL_MODE);
        mSource = bundle.getInt(VideoBundles.SOURCE);
        isQueuing = bundle.getBoolean(VideoBundles.QUEUING);
        // Source 1 means the doctor calls in, so this user waits to answer instead of dialing.
        isCaller = mSource != 1;
    }

    /** Shows the calling content, then takes the order's room: this user calls into it, or waits to answer. */
    public void doStart() {
        // The calling content and the ringing start before the room request, so the user sees and
        // hears the call while the request is running.
        if (mVideoListener != null) mVideoListener.onUpdateCallUI();
        getCallVM().setCallingBackground();
        mRtc.initRTCConfig();
        mRtc.doPlayRing(true);
        final RoomIdDC room = new RoomIdDC(mContext);
        room.getRoomId(mOrderId, SdkConfig.getPid(), new ResultListener() {
            @Override
            public void onResult(boolean success, String message) {
                // A failed room lookup shows the server's message, then ends the call through
                // onFail with -1, which also logs it, tells the host and closes the screen.
                if (!success) {
                    mTips.errorTips(mContext, message);
                    onFail(-1);
                    return;
                }
                // room.mData is read only after a successful result. The callee stops after
                // binding and waits for the incoming call.
                mRtc.onBindChatId(room.mData);
                if (isCaller) mRtc.doCall(new CallRtcParam());
            }
        });
    }

    public CallViewModel getCallVM() {
        // Built on first use from the current doctor, call mode and queue state. The waiting-room
        // variant also gets its queue position and total from the arguments.
        if (mCallVM == null) {
            mCallVM = CallViewModel.get(mContext, mDoctorInfo, mCallMode, isQueuing).addListener(this);
            mCallVM.initBundle(mArgs);
            if (mCallVM instanceof WaitingRoomPresenter) {
                ((WaitingRoomPresenter) mCallVM).setQueueSize(mArgs.getInt(VideoBundles.QUEUE_SIZE),
                        mArgs.getInt(VideoBundles.QUEUE_TOTAL));
            }
        }
        return mCallVM;
    }

    public ChatBasePresenter getChatVM() {
        if (mChatVM == null) {
            // Picks the controls by device: TV first, then tablet, otherwise the phone's base
            // controls.
            if (SdkConfig.isTV()) mChatVM = new TvChatPresenter(mContext);
            else if (DeviceUtils.isTablet(mContext)) mChatVM = new TabletChatPresenter(mContext);
            else mChatVM = new ChatBasePresenter(mContext);
            mChatVM.addListener(this);
            mChatVM.setExpertCall(mDoctorInfo != null && "zhuanke".equals(mDoctorInfo.serviceTypeStatus));
        }
        return mChatVM;
    }

    /** The preview's frame, the doctor's frame and the other members' tiles. */
    public void bindRender(FrameLayout local, FrameLayout remote, VideoContainerView videos) {
        // The preview goes into local and the doctor's video into remote; the middle slot is
        // passed as null.
        mRtc.getRender().initRender(local, null, remote);
        mRtc.getRender().initVideoContainer(videos);
    }

    /**
     * join is true when the screen starts observing and false when it stops. The calls must come
     * in pairs, because unregisterReceiver throws IllegalArgumentException for a receiver that was
     * never registered.
     */
    public void addObserver(boolean join) {
        mRtc.addObserver(join);
        // a phone call taken during the video call hangs the video call up
        PhoneCallStateObserver.getInstance().observeAutoHangUpForLocalPhone(this::onHangUpClick, join);
        // System phone-state broadcasts feed the observer, which is how a local phone call reaches
        // onHangUpClick.
        if (join) mContext.registerReceiver(mPhoneState, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        else mContext.unregisterReceiver(mPhoneState);
    }

    private final BroadcastReceiver mPhoneState = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PhoneCallStateObserver.getInstance().onCallStateChanged(intent.getStringExtra(TelephonyManager.EXTRA_STATE));
        }
    };

    @Override
    public HHDoctorInfo getDoctorInfo() {
        return mDoctorInfo;
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public int getSourceModel() {
        return mSource;
    }

    /** A new doctor for the call: while it is not answered yet, the calling content shows him. */
    public void updateDoctorInfo(HHDoctorInfo info) {
        mDoctorInfo = info;
        // Once the chat has started, the calling content is left alone. Before that it is released
        // and dropped, so the screen's redraw through onUpdateCallUI builds new content for this
        // doctor through getCallVM.
        if (!isStartChat() && mCallVM != null) {
            mCallVM.release();
            mCallVM = null;
            if (mVideoListener != null) mVideoListener.onUpdateCallUI();
        }
    }

    /** The call passes to another doctor. */
    public void onStartTransfer() {
        getChatVM().doTransferNet();
    }

    /** The call is placed again, to this doctor. */
    public void onReCall(HHDoctorInfo info, String doctorName) {
        updateDoctorInfo(info);
    }

    @Override
    public void updateMainDoctorInfo(HHDoctorInfo info) {
        updateDoctorInfo(info);
    }

    // -- the calling content's buttons

    @Override
    public boolean onSwitchFlashClick(boolean flashState) {
        return mRtc.openFlash(flashState);
    }

    @Override
    public void onSwitchCameraClick() {
        mRtc.switchCamera();
    }

    @Override
    public void onAcceptClick() {
        // Order of steps: the server marks the order accepted, then the host is told, then the
        // controller answers.
        OrderAccepter.accept(mContext, mOrderId);
        CallNotifier.onAccept();
        mRtc.doAccept();
    }

    @Override
    public void onRefuseClick() {
        CallNotifier.onRefuse();
        mRtc.doRefuse();
    }

    @Override
    public void onCancelClick(String cancelText) {
        mRtc.doCancel(cancelText);
    }

    /** The order goes to another doctor: the call waits for whoever joins its room next. */
    @Override
    public void onChangeDoctor() {
        // After the server agrees, the call leaves the queue and the doctor is cleared, so
        // getCallVM builds new content and the tip is set on it. A request error only shows a tip
        // and leaves the call as it was.
        HttpRequester.request(mContext, new ChangeDoctorRequest(mOrderId), (HHEmptyModel model) -> {
            isQueuing = false;
            updateDoctorInfo(null);
            getCallVM().updateTips(mContext.getString(R.string.hh_waiting_change_doctor_done));
        }, error -> mTips.errorTips(mContext, NetErrorMessages.getMessage(mContext, error)));
    }

    // -- the call's events

    @Override
    public void onCallSuccess(String chatId) {
        CallNotifier.onCallSuccess();
        getCallVM().updateTips(mContext.getString(R.string.hh_av_waiting_accept));
    }

    @Override
    public void onAccept() {
        // The host hears "agree" and then "in the call", the calling content stops and the screen
        // switches to its answered layout; the timer waits for onConnect.
        CallNotifier.onDoctorAgree();
        CallNotifier.onInTheCall();
        getCallVM().stopUI();
        if (mVideoListener != null) mVideoListener.onUpdateAcceptUI();
    }

    @Override
    public void onConnect() {
        // The channel is up: the time is logged, the timer starts and makes isStartChat true, and
        // the controls show the connected tip.
        Log.sendLog(mContext, mOrderId, "channel_connect", null);
        doStartChatTimer();
        getChatVM().connect();
    }

    @Override
    public void onLoadRemote() {
        if (mVideoListener != null) mVideoListener.onShowRemote(true);
    }

    @Override
    public void onFail(long error) {
        // The error text is shown only when there is one and the SDK's toast switch is on.
        // Logging, the host notice and closing happen for every error.
        String message = ErrorMessages.getErrorStr(mContext, error);
        if (message != null && SdkConfig.ENABLE_CALL_ERROR_TOAST) mTips.errorTips(mContext, message);
        Log.sendLog(mContext, mOrderId, "fail", String.valueOf(error));
        CallNotifier.onFail(error);
        doFinishVideo();
    }

    /** The call ended (hung up here or there, or cancelled after its room was taken). */
    @Override
    public void onFinish(String reason) {
        Log.sendLog(mContext, mOrderId, "hangup", reason);
        // A connected call reports a finish with its order and mode, and a call that ended before
        // connecting reports a cancel. The screen closes at once unless the chat controls take
        // over the closing (finishNext returns true).
        if (isStartChat()) CallNotifier.onFinish(mOrderId, mCallMode);
        else CallNotifier.onCancel();
        if (!getChatVM().finishNext()) doFinishVideo();
    }

    @Override
    public void onCancel(String back) {
        Log.sendLog(mContext, mOrderId, "cancel", back);
        CallNotifier.onCancel();
        doFinishVideo();
    }

    @Override
    public void onForceFinish() {
        doFinishVideo();
    }

    /** Hang up: an answered call ends, an unanswered one is cancelled. */
    @Override
    public void onHangUpClick() {
        // Hang-up or cancel is decided by mChatStart. This is also what a local phone call
        // triggers through the observer set in addObserver.
        if (isStartChat()) mRtc.doHangup();
        else mRtc.doCancel(null);
    }

    @Override
    public void doFinishVideo() {
        // The timer stops before the screen is told, so no tick runs after the finish.
        stopTimer();
        if (mVideoListener != null) mVideoListener.onFinishVideo();
    }

    @Override
    public void onCloseSnapShot(boolean open) {
        // Closing the snapshot view always turns snapshot mode off.
        startSnapShot(false);
    }

    public void startSnapShot(boolean isSnapShot) {
        // The current camera state goes with the request to the controller.
        mRtc.startSnapShot(isSnapShot, isCameraClosed);
    }

    @Override
    public void onRTCSnapShotSuccess(Bitmap bitmap) {
        if (mVideoListener != null) mVideoListener.onSnapShotSend(bitmap);
    }

    @Override
    public void switch2Audio() {
        mRtc.switch2Audio();
    }

    @Override
    public void switch2Video() {
        mRtc.switch2Video();
    }

    @Override
    public void showAudioError() {
        mTips.errorTips(mContext, ErrorMessages.getErrorStr(mContext, -1302L));
    }

    @Override
    public void onShowBadNet(boolean show) {
        getChatVM().showNetPoorTip(show);
    }

    @Override
    public boolean isCameraIsClosed() {
        return isCameraClosed;
    }

    @Override
    public boolean isTransfer() {
        // This model always reports that no transfer is under way.
        return false;
    }

    /** The camera's state goes to the (new) doctor at once. */
    public void startCameraLoopFast() {
        mRtc.startCameraLoopFast();
    }

    /** The uploaded photos of the call's records go to the doctor. */
    public void sendPhotos(MedicRecordHelper.Records records) {
        // Joins the URLs of uploaded photos with commas and skips photos that are not uploaded.
        // For example, uploaded a, pending b and uploaded c give "a,c"; with no uploads the string
        // is empty.
        StringBuilder urls = new StringBuilder();
        for (HHCaseImageModel photo : records.getPhotos()) {
            if (!photo.haveUpload()) continue;
            if (urls.length() > 0) urls.append(',');
            urls.append(photo.imageurl);
        }
        // Without a doctor login or a signed-in user, uuid 0 is sent. The message body is a JSON
        // "medic_record" Body for this order, and after sending, the controls show the record
        // count.
        long doctor = mDoctorInfo != null && mDoctorInfo.login != null ? mDoctorInfo.login.uuid : 0;
        HHUser user = UserSession.getUserInfo(mContext);
        NetMessageSender.sendMessage(mContext, ParamMap.of("toUuid", doctor, "fromUuid", user != null ? user.uuid : 0,
                "sdkProductId", SdkConfig.getPid()), new Gson().toJson(new Body("medic_record", mOrderId, urls.toString())));
        getChatVM().bindUploadInfo(records);
    }

    @Override
    public void onShowTakeSheet() {
        if (mVideoListener != null) mVideoListener.onShowTakeSheet();
    }

    @Override
    public void doBrowserPhoto() {
        if (mVideoListener != null) mVideoListener.doBrowserPhoto();
    }

    // -- the chat's timer

    public void doStartChatTimer() {
        // Only the first connect sets the start, so a repeated connect does not reset the call
        // time.
        if (mChatStart > 0) return;
        // elapsedRealtime keeps counting through deep sleep and is not moved by wall-clock
        // changes.
        mChatStart = SystemClock.elapsedRealtime();
        mHandler.post(mChatTimer);
    }

    public void stopTimer() {
        mHandler.removeCallbacks(mChatTimer);
    }

    /**
     * Restarts the ticks from the original start, so the time shown includes the time the screen
     * was away; before connecting nothing is posted.
     */
    public void resumeTimer() {
        if (mChatStart > 0) mHandler.post(mChatTimer);
    }

    @Override
    public boolean isStartChat() {
        return mChatStart > 0;
    }

    @Override
    public long getChatTime() {
        // Returns 0 before connecting; otherwise the milliseconds since the stored start.
        return mChatStart > 0 ? SystemClock.elapsedRealtime() - mChatStart : 0;
    }

    // -- the screen's life

    public void errorPermission() {
        // A missing permission shows its tip and ends the call as a failure with its own error
        // code.
        mTips.errorTips(mContext, R.string.hh_permission_tips);
        onFail(-1314L);
    }

    public void saveInstance(Bundle outState) {
        // Saves the original arguments, the current doctor (which may have changed since the
        // start) and the connect time; the controller then adds its own state.
        outState.putAll(mArgs);
        outState.putSerializable(VideoBundles.DOCTOR, mDoctorInfo);
        outState.putLong("hh.video.chat.start", mChatStart);
        mRtc.saveBundle(outState);
    }

    public void resumeBundle(Bundle args) {
        // init reads the arguments again, including the saved doctor. The restored connect time
        // brings back isStartChat and lets resumeTimer keep counting from the original moment.
        init(args);
        mChatStart = args.getLong("hh.video.chat.start");
        mRtc.resumeBundle(args);
        isResume = true;
    }

    public boolean isResumeFromCache() {
        return isResume;
    }

    public void doResumeFromCache() {
        mRtc.doResumeUI();
    }

    public void updateRemoteRender() {
        if (mDoctorInfo != null && mDoctorInfo.login != null) {
            // The doctor's video is keyed by the login uuid as a string; without a login nothing
            // changes.
            mRtc.getRender().updateRemote(String.valueOf(mDoctorInfo.login.uuid));
        }
    }

    /** The screen went to the back (true) or came back: the answered call's video floats over other apps meanwhile. */
    public void showFloatView(boolean isFloat) {
        // Before connecting there is no chat video, so nothing floats.
        if (isStartChat()) mRtc.getRender().showFloatView(isFloat);
    }

    public void releaseUI() {
        // Stops the calling content's UI without releasing it, so the content can still be used.
        if (mCallVM != null) mCallVM.stopUI();
    }

    public void release() {
        // Stops the timer first, then releases the controller and both contents. Clearing the
        // screen listener leaves any later controller events with no screen to reach.
        stopTimer();
        mRtc.release();
        if (mCallVM != null) mCallVM.release();
        if (mChatVM != null) mChatVM.release();
        mVideoListener = null;
    }
}

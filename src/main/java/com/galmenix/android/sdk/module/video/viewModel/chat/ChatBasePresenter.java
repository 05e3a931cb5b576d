package com.galmenix.android.sdk.module.video.viewModel.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galmenix.android.sdk.module.medicRecord.MedicRecordHelper;
import com.galmenix.android.sdk.module.video.widget.chat.ChatControllerCallback;
import com.galmenix.android.sdk.module.video.widget.chat.ChatControllerView;
import com.galmenix.android.sdk.module.video.widget.chat.ChatTipView;
import com.galmenix.android.sdk.module.video.widget.chat.snapshot.HHCustomCameraView;
import com.galmenix.android.sdk.R;

/**
 * The chat's controls once a call is answered (the phone's; tablets and TVs have their own,
 * VideoViewModel picks by the device): the
 * hang-up button, the call's time, the connection and poor-network tips. The controls hide by
 * themselves a while after they are shown.
 */
public class ChatBasePresenter implements ChatControllerCallback {

    /** What the controls ask of the call. */
    public interface ChatListener {
        String getOrderId();

        boolean isStartChat();

        /** Milliseconds since the call was answered. */
        long getChatTime();

        void doFinishVideo();

        void onHangUpClick();

        /** Take or pick photos of the records. */
        void onShowTakeSheet();

        /** The list of the call's record photos. */
        void doBrowserPhoto();
    }

    protected final Context mContext;
    protected ChatListener mListener;
    protected boolean isExpertCall;
    protected boolean isMultiCall;
    private ChatControllerView mControllerView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAutoHide = this::hideControllerView;

    public ChatBasePresenter(Context context) {
        mContext = context;
    }

    public void addListener(ChatListener listener) {
        mListener = listener;
    }

    /** A specialist's call: the tablet's and TV's controls hide what it has no use for. */
    public void setExpertCall(boolean expertCall) {
        isExpertCall = expertCall;
    }

    public void setIsMultiCall() {
        isMultiCall = true;
    }

    public ChatControllerView getControllerView() {
        if (mControllerView == null) {
            mControllerView = new ChatControllerView(mContext, this, R.layout.hh_chat_controller_layout);
            mControllerView.setHangupClickListener(v -> doHangupClick());
        }
        return mControllerView;
    }

    public HHCustomCameraView getSnapShotControllerView() {
        return null;
    }

    protected void doHangupClick() {
        switchHangupClickable(false);
        if (mListener != null) mListener.onHangUpClick();
    }

    public void switchHangupClickable(boolean to) {
        if (mControllerView != null) mControllerView.switchHangupButton(to);
    }

    protected void hideControllerView() {
        if (mControllerView != null) mControllerView.hideControllerView();
    }

    protected void startAutoHide() {
        stopAutoHide();
        mHandler.postDelayed(mAutoHide, 5000);
    }

    protected void stopAutoHide() {
        mHandler.removeCallbacks(mAutoHide);
    }

    /** The call's records: the controls show how many; they take the first, then list those the call holds. */
    public void bindUploadInfo(MedicRecordHelper.Records records) {
        getControllerView().showRecords(records.getPhotos().size(), v -> {
            if (mListener != null && records.getPhotos().isEmpty()) mListener.onShowTakeSheet();
            else if (mListener != null) mListener.doBrowserPhoto();
        });
    }

    /** The call is answered. */
    public void connect() {
        showConnectTip(true);
    }

    public void updateVideoTime(String time) {
        if (mControllerView != null) mControllerView.updateVideoTime(time);
    }

    public void showConnectTip(boolean connected) {
        if (mControllerView != null) mControllerView.connectTip(connected);
    }

    public void showNetPoorTip(boolean show) {
        if (mControllerView != null) mControllerView.showNetErrorTip(show);
    }

    public void startTransferUI(ChatTipView.TransferInfo info) {
        if (mControllerView != null) mControllerView.startTransferUI(info);
    }

    public void cancelTransfer() {
        if (mControllerView != null) mControllerView.cancelTransfer();
    }

    /** The call passes to another doctor. */
    public void doTransferNet() {
        startTransferUI(new ChatTipView.TransferInfo(mContext.getString(R.string.hh_video_transfer_tips)));
    }

    /** True when the controls take the end of the call on themselves (a TV's closing dialog). */
    public boolean finishNext() {
        return false;
    }

    @Override
    public String getCertificateUrl() {
        return null;
    }

    public void release() {
        stopAutoHide();
        if (mControllerView != null) mControllerView.releaseUI();
    }
}

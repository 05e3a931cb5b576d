/*
 * Drives the TV controls for an in-progress video chat on top of ChatBasePresenter, and mirrors
 * the tablet presenter. getControllerView creates one TvControllerView on first use, and later
 * calls are forwarded to it only once it exists. connect fetches a QR code for the listener's
 * order and shows its URL when the request succeeds. The touch toggle is always attached here.
 * finishNext can also intercept the finish step and show a TVFinishDialog, whose confirmation asks
 * the listener to end the video.
 */
package com.galmenix.android.sdk.module.video.viewModel.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.module.uploader.QrUploadDC;
import com.galmenix.android.sdk.module.video.widget.chat.ChatControllerView;
import com.galmenix.android.sdk.module.video.widget.chat.ChatTipView;
import com.galmenix.android.sdk.module.video.widget.chat.TVFinishDialog;
import com.galmenix.android.sdk.module.video.widget.chat.TvControllerView;
import com.galmenix.android.sdk.module.video.widget.chat.snapshot.HHCustomCameraView;

public class TvChatPresenter extends ChatBasePresenter {
    /**
     * The threshold is 60 * 1000 = 60000 in the units of mListener.getChatTime(); a chat that
     * reaches it qualifies for the finish dialog.
     */
    private long SHOUQRTIME = 60*1000;
    QrUploadDC qrUploader;
    private TvControllerView mTvControllerView;

    public TvChatPresenter(Context context) {
        super(context);
        qrUploader = new QrUploadDC(context);
    }
    @Override
    public void switchHangupClickable(boolean to) {
        if (mTvControllerView != null) {
            mTvControllerView.switchHangupButton(to);
        }
    }

    @Override
    protected void hideControllerView() {
        if (mTvControllerView != null) {
            mTvControllerView.hideControllerView();
        }
    }

    @Override
    public ChatControllerView getControllerView() {
        if (mTvControllerView != null) return mTvControllerView;
        mTvControllerView = new TvControllerView(mContext, this);
        mTvControllerView.setHangupClickListener(this::onHangupClick);
        // Unlike the tablet variant, the touch toggle is attached without checking
        // SdkConfig.isSound().
        mTvControllerView.setOnTouchListener(this::onControllerTouch);
        if (isExpertCall) {
            mTvControllerView.hideExpertCallWidgets();
        }
        return mTvControllerView;
    }

    @Override
    public HHCustomCameraView getSnapShotControllerView() {
        return null;
    }

    @Override
    public void cancelTransfer() {
        if (mTvControllerView != null) {
            mTvControllerView.cancelTransfer();
        }
    }

    @Override
    public boolean finishNext() {
        // All four conditions must hold. For example, a started chat with a time of 45000 falls
        // through to super.finishNext, while one with a time of 60000 shows the dialog. In that
        // case the method returns true, meaning the dialog now owns the finish.
        if (SdkConfig.isShowTVQr() && mListener != null && mListener.isStartChat()
                && mListener.getChatTime() >= SHOUQRTIME) {
            showFinishDialog();
            return true;
        }
        return super.finishNext();
    }

    @Override
    public void startTransferUI(ChatTipView.TransferInfo info) {
        if (mTvControllerView != null) mTvControllerView.startTransferUI(info);
    }

    private void onHangupClick(View v) {
        doHangupClick();
    }

    private boolean onControllerTouch(View v, MotionEvent e) {
        return toggleControllerView();
    }

    @Override
    public void connect() {
        requestQrCode();
    }

    @Override
    public void updateVideoTime(String time) {
        if (mTvControllerView != null) mTvControllerView.updateVideoTime(time);
    }

    @Override
    public void showConnectTip(boolean connected) {
        if (mTvControllerView != null) mTvControllerView.connectTip(connected);
    }

    @Override
    public void showNetPoorTip(boolean show) {
        if (mTvControllerView != null) {
            mTvControllerView.showNetErrorTip(show);
        }
    }

    @Override
    public void release() {
        super.release();
        // Exceptions are swallowed, including the one raised when the controller was never
        // created.
        try {
            stopAutoHide();
            mTvControllerView.releaseUI();
        } catch (Exception e) {}
    }

    /**
     * Returns false so the touch is not consumed, and restarts auto-hide after each toggle.
     */
    private boolean toggleControllerView() {
        if (mTvControllerView != null) {
            mTvControllerView.bringToFront();
            mTvControllerView.switchControllerView();
            startAutoHide();
        }
        return false;
    }

    private void requestQrCode() {
        // Requires mListener to be set. The callback's message is ignored, and the code URL is
        // read from qrUploader.mData.
        qrUploader.get(mListener.getOrderId(), (state, msg)->{
            showQrCode(state, msg);
        });
    }

    private void showQrCode(boolean state, String msg) {
        // Shows a code only on success with a non-empty codeUrl.
        if (state && qrUploader.mData != null && !TextUtils.isEmpty(qrUploader.mData.codeUrl)) {
            if (mTvControllerView != null) {
                mTvControllerView.showQrCode(qrUploader.mData.codeUrl);
            }
        }
    }

    private void showFinishDialog() {
        // The video ends only if the dialog invokes this callback. onFinishVideo checks the
        // listener for null because it may be gone by then.
        TVFinishDialog.alert(mContext, ()->{
            onFinishVideo();
        });
    }

    private void onFinishVideo() {
        if (mListener != null) mListener.doFinishVideo();
    }

}

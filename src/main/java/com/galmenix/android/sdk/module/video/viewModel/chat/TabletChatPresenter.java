/*
 * Drives the tablet controls for an in-progress video chat on top of ChatBasePresenter.
 * getControllerView creates a single TabletControllerView on first use, and the forwarding methods
 * do nothing until that view exists. connect asks QrUploadDC for a QR code tied to the listener's
 * order id, and the controller shows its URL only when the request succeeds. A touch listener that
 * toggles the controls and restarts auto-hide is attached only when SdkConfig.isSound() is true.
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
import com.galmenix.android.sdk.module.video.widget.chat.TabletControllerView;
import com.galmenix.android.sdk.module.video.widget.chat.snapshot.HHCustomCameraView;

public class TabletChatPresenter extends ChatBasePresenter {
    QrUploadDC qrUploader;
    private TabletControllerView mTabletControllerView;

    public TabletChatPresenter(Context context) {
        super(context);
        qrUploader = new QrUploadDC(context);
    }

    @Override
    public void switchHangupClickable(boolean to) {
        if (mTabletControllerView != null) {
            mTabletControllerView.switchHangupButton(to);
        }
    }

    @Override
    protected void hideControllerView() {
        if (mTabletControllerView != null) {
            mTabletControllerView.hideControllerView();
        }
    }


    @Override
    public ChatControllerView getControllerView() {
        // The view is cached, so the listeners and the expert-call hiding below are applied only
        // when it is first created.
        if (mTabletControllerView != null) return mTabletControllerView;
        mTabletControllerView = new TabletControllerView(mContext, this);
        mTabletControllerView.setHangupClickListener(this::onHangupClick);
        if (SdkConfig.isSound()) {
            mTabletControllerView.setOnTouchListener(this::onControllerTouch);
        }
        // isExpertCall is read only here, so a change after creation does not alter the existing
        // view.
        if (isExpertCall) {
            mTabletControllerView.hideExpertCallWidgets();
        }
        return mTabletControllerView;
    }

    @Override
    public HHCustomCameraView getSnapShotControllerView() {
        return null;
    }

    @Override
    public void cancelTransfer() {
        if (mTabletControllerView != null) {
            mTabletControllerView.cancelTransfer();
        }
    }

    @Override
    public void startTransferUI(ChatTipView.TransferInfo info) {
        if (mTabletControllerView != null) mTabletControllerView.startTransferUI(info);
    }

    private void onHangupClick(View v) {
        doHangupClick();
    }

    /**
     * Returning false leaves the touch event unconsumed, so the view's normal touch handling still
     * runs.
     */
    private boolean onControllerTouch(View v, MotionEvent e) {
        return toggleControllerView();
    }

    @Override
    public void connect() {
        requestQrCode();
    }

    @Override
    public void updateVideoTime(String time) {
        if (mTabletControllerView != null) mTabletControllerView.updateVideoTime(time);
    }

    @Override
    public void showConnectTip(boolean connected) {
        if (mTabletControllerView != null) mTabletControllerView.connectTip(connected);
    }

    @Override
    public void showNetPoorTip(boolean show) {
        if (mTabletControllerView != null) {
            mTabletControllerView.showNetErrorTip(show);
        }
    }

    @Override
    public void release() {
        super.release();
        // Any exception is swallowed, including the one raised when release runs before
        // getControllerView ever built the controller.
        try {
            stopAutoHide();
            mTabletControllerView.releaseUI();
        } catch (Exception e) {}
    }

    private boolean toggleControllerView() {
        if (mTabletControllerView != null) {
            mTabletControllerView.bringToFront();
            // After each toggle, startAutoHide is called again so the controls hide on the base
            // class's timer.
            mTabletControllerView.switchControllerView();
            startAutoHide();
        }
        return false;
    }

    private void requestQrCode() {
        // mListener must be set before connect is called. The callback's message is ignored, and
        // the result is read back from qrUploader.mData.
        qrUploader.get(mListener.getOrderId(), (state, msg)->{
            showQrCode(state, msg);
        });
    }

    private void showQrCode(boolean state, String msg) {
        // Only a successful request whose data holds a non-empty codeUrl shows a code; a failure
        // or a missing URL leaves the controller unchanged.
        if (state && qrUploader.mData != null && !TextUtils.isEmpty(qrUploader.mData.codeUrl)) {
            if (mTabletControllerView != null) {
                mTabletControllerView.showQrCode(qrUploader.mData.codeUrl);
            }
        }
    }

}

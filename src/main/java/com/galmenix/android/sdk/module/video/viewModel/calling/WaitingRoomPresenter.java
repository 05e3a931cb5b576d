/*
 * Builds and drives the waiting-room view shown while a call waits for a doctor. getCallingContent
 * creates the view, wires its cancel and change-doctor buttons, and then calls refreshView.
 * refreshView fills in the doctor's name and photo and replays any queue numbers or tip that
 * arrived before the view existed. setQueueSize and updateTips either post straight to the view or
 * hold their values in fields until the view is built. Button taps are debounced through
 * ViewHelper.isFastClick before the inherited dialogs open.
 */
package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.video.widget.calling.WaitingRoomView;
import com.orhanobut.logger.Logger;

import app.media.DeviceUtils;
import app.media.ViewHelper;

public class WaitingRoomPresenter extends CallViewModel {

    private WaitingRoomView mWaitingRoomView;
    private HHCallInfo mDoctorInfo;
    private String tips = null;

    public WaitingRoomPresenter(Context context, HHCallInfo doctorInfo) {
        super(context);
        mDoctorInfo = doctorInfo;
    }

    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public View getCallingContent() {
        Logger.e("get Waiting call view");
        // Each call builds a fresh view and replaces the field, so later queue and tip updates
        // reach only the newest view.
        mWaitingRoomView = new WaitingRoomView(mContext);
        mWaitingRoomView.setCancleListener(this::onCancelClick);
        mWaitingRoomView.setChangeDoctorListener(this::onChangeDoctorClick);
        refreshView();
        return mWaitingRoomView;
    }

    private void refreshView() {
        if (mDoctorInfo != null) {
            mWaitingRoomView.setDoctorName(mDoctorInfo.doctorName);
            ImageView doctorIcon = mWaitingRoomView.getDoctorIcon();
            if (doctorIcon != null) {
                // Only a tablet in landscape switches the photo to CENTER_INSIDE so the whole
                // image fits; every other device keeps the view's own scale type.
                if (DeviceUtils.isTablet(mContext) && mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    doctorIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                Glide.with(mContext)
                        .load(mDoctorInfo.photoUrl)
                        .apply(new RequestOptions()
                                .placeholder(defaultLoading())).into(doctorIcon);
            }
        }
        // Buffered queue values are replayed only if either one is positive, and are then reset to
        // 0; for example, setQueueSize(3, 5) before the view exists stores 3 and 5, which are
        // shown here and then cleared. A buffered (0, 0) is never shown.
        if (size > 0 || min > 0) {
            showQueue(size, min);
            size = min = 0;
        }
        // The buffered tip is not cleared after it is shown, so a view built by a later
        // getCallingContent shows it again.
        if (tips != null) {
            showTip(this.tips);
        }
    }

    private void onCancelClick(View v) {
        cancelClick();
    }

    private void onChangeDoctorClick(View view) {
        changeDoctorClick();
    }

    private void cancelClick() {
        // A tap that ViewHelper.isFastClick reports as too soon after the previous one is dropped,
        // so repeated taps cannot stack dialogs.
        if(ViewHelper.isFastClick()) {
            return;
        }
        showCancelDoctorDialog();
    }

    private void changeDoctorClick() {
        if(ViewHelper.isFastClick()) {
            return;
        }
        showChangeDoctorDialog();
    }

    @Override
    public void release() {
        clearListener();
    }

    /**
     * Before the view exists, only the latest pair is kept, and refreshView shows it later; after
     * that, values go straight to the view.
     */
    public void setQueueSize(int size, int min) {
        if(mWaitingRoomView != null) {
            showQueue(size, min);
        } else {
            this.size = size;
            this.min = min;
        }
    }

    private int size, min;

    private void showQueue(int size, int min) {
        if (mWaitingRoomView == null) {
            return;
        }
        // The update is posted to the view's message queue, so setNum runs on the UI thread even
        // when the caller is on another thread.
        mWaitingRoomView.post(new Runnable() {
            @Override
            public void run() {
                mWaitingRoomView.setNum(size, min);
            }
        });
    }

    @Override
    public void updateTips(String tips) {
        if (mWaitingRoomView != null) {
            showTip(tips);
        } else {
            this.tips = tips;
        }
    }

    private void showTip(final String tip) {
        if(mWaitingRoomView == null) {
            return;
        }
        mWaitingRoomView.post(new Runnable() {
            @Override
            public void run() {
                mWaitingRoomView.setTip(tip);
            }
        });
    }

    private Runnable showChangeDoctor = new Runnable() {
        @Override
        public void run() {
            if(mWaitingRoomView != null) {
                mWaitingRoomView.showChangeDoctorBtn();
            }
        }
    };

    /**
     * 获取头像View
     */
    @Override
    public ImageView getDoctorAdView() {
        // Returns null until getCallingContent has built the view.
        if (mWaitingRoomView != null) {
            return mWaitingRoomView.getDoctorIcon();
        }
        return null;
    }

    @Override
    public void stopUI() {

    }
}

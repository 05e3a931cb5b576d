/*
 * Waiting screen for health management calls: it shows a HealthManagerView with a hang-up button
 * and a countdown that a Handler refreshes once a second. initBundle reads the begin time from the
 * Bundle and starts the countdown, and tips sent before the view exists are kept and shown when
 * getCallingContent builds it. release stops the countdown and drops the listener.
 */
package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.video.comment.TimeSpaceUtil;
import com.galmenix.android.sdk.module.video.widget.health.HealthManagerView;
import com.orhanobut.logger.Logger;

import app.media.ViewHelper;

public class HealthCallModel extends CallViewModel {
    private HHCallInfo mDoctorInfo;
    private HealthManagerView mHealthInCallView;
    private String tips = null;

    private long countDownTime = 0;
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * builds the model.
     */
    private Handler mHandler = new Handler();
    private String beginTime = null;
    Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.i("Health CountDown runnable - " + countDownTime);
            if (mHealthInCallView != null) {
                mHealthInCallView.setCountDown(countDownTime);
            }
            // countDownTime is compared with System.currentTimeMillis(), so it is an absolute
            // time; the runnable keeps reposting until that moment passes or stopCountDown sets it
            // to 0.
            if (countDownTime > 0 && countDownTime - System.currentTimeMillis() > 0) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public HealthCallModel(Context context, HHCallInfo doctorInfo) {
        super(context);
        mDoctorInfo = doctorInfo;
    }

    @Override
    public void initBundle(Bundle bundle) {
        // The Bundle must not be null; a missing key gives a null begin time that is passed on to
        // the parser.
        beginTime = bundle.getString("hh_video_health_begin_time");
        beginCountDownTime(beginTime);
        Logger.i("Health countDown getBeginTime - " + beginTime);
    }

    @Override
    public ImageView getDoctorAdView() {
        return null;
    }

    @Override
    public void updateTips(String tips) {
        if (mHealthInCallView != null) {
            showTip(tips);
        } else {
            // Only the most recent early tip is kept.
            this.tips = tips;
        }
    }

    @Override
    public void stopUI() {

    }

    @Override
    public void release() {
        clearListener();
        stopCountDown();
    }

    private void onCancelClicked() {
        if (ViewHelper.isFastClick()) return;
        if (mListener != null) {
            mListener.onCancelClick("用户健康管理取消等待");
        }
    }

    private void showPendingTips() {
        if (tips != null) {
            showTip(this.tips);
        }
    }

    private void onHangupClicked(View v) {
        onCancelClicked();
    }

    private void showTip(final String tip) {
        if (mHealthInCallView == null) return;
        mHealthInCallView.post(new Runnable() {
            @Override
            public void run() {
                mHealthInCallView.setTip(tip);
            }
        });
    }

    private void stopCountDown() {
        // Zeroing first also stops a run already in progress from posting itself again.
        countDownTime = 0;
        mHandler.removeCallbacks(countDownRunnable);
    }

    public void beginCountDownTime(String begin) {
        countDownTime = TimeSpaceUtil.simpleParseTime(begin);
        Logger.i("Health CountDown begin time - " + begin);
        mHandler.post(countDownRunnable);
    }

    @Override
    public View getCallingContent() {
        Logger.e("get health Waiting call view");
        mHealthInCallView = new HealthManagerView(mContext);
        mHealthInCallView.setHangupListener(v -> HealthCallModel.this.onHangupClicked(v));
        showPendingTips();
        return mHealthInCallView;
    }
}

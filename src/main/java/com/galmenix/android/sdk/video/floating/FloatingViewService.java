/*
 * Shows one call participant's video in a small draggable overlay window above other screens.
 * Callers set the static mActivity before starting the service, because onCreate takes the
 * WindowManager from it and showFloatingView does nothing without one. Each start intent names the
 * account to show under FLOAT_ACCOUNT. onStartCommand stops the old stream when the account
 * changes, sizes the window, adds or updates the overlay, and starts either the local preview or
 * that account's remote stream through the shared TRTCCloud instance. onDestroy stops the stream
 * and removes the overlay.
 */
package com.galmenix.android.sdk.video.floating;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.media.DisplayUtils;
import com.galmenix.android.sdk.config.SdkConfig;
import com.orhanobut.logger.Logger;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import device.ProcessUtils;

public class FloatingViewService extends Service implements View.OnClickListener {

    /**
     * Static, so it outlives a single service instance and tells showFloatingView whether the
     * container is already attached to the window manager; onDestroy resets it to false.
     */
    public static boolean isStarted = false;
    /**
     * The window manager and the overlay views are both built from this activity, so it must be
     * set before the service is created.
     */
    public static Activity mActivity;
    public static final String FLOAT_ACCOUNT = "hh.medic.float.account";

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private FrameLayout viewContainer;
    private TXCloudVideoView videoView; // 视频画面
    private String account;

    private boolean canMove = true; // 移动标识

    /**
     * Converts dp to pixels so the window is 120 by 159 dp, 15 dp from the left and 36 dp from the
     * top. It runs on every start command, replacing the raw pixel values set in onCreate.
     */
    private void applyLayoutParams() {
        layoutParams.width = DisplayUtils.dp2px(getBaseContext(), 120);
        layoutParams.height = DisplayUtils.dp2px(getBaseContext(), 159);
        layoutParams.x = DisplayUtils.dp2px(getBaseContext(), 15);
        layoutParams.y = DisplayUtils.dp2px(getBaseContext(), 36);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.i("floatingView - activity" + mActivity);
        if (mActivity != null) {
            windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        }
        int flag;
        // Picks the overlay window type by platform level: TYPE_APPLICATION_OVERLAY from Android
        // O, TYPE_PHONE on levels above N, and TYPE_TOAST on N and below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            flag = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            flag = WindowManager.LayoutParams.TYPE_TOAST;
        }

        layoutParams = new WindowManager.LayoutParams(flag);
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // NOT_TOUCH_MODAL lets touches outside the small window reach whatever lies beneath, and
        // NOT_FOCUSABLE keeps key input away from the overlay.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = 120;
        layoutParams.height = 159;
        layoutParams.x = 36;
        layoutParams.y = 15;
    }

    private void showFloatingView() {
        if (windowManager == null) return;
        // The views are built once and reused by later start commands; the video view fills the
        // container at index 0.
        if (videoView == null) {
            videoView = new TXCloudVideoView(mActivity);
            viewContainer = new FrameLayout(mActivity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            viewContainer.addView(videoView, 0, params);
        }
        // The first call attaches the container; later calls only apply the current layout params,
        // because the view is already attached.
        if (!isStarted) {
            windowManager.addView(viewContainer, layoutParams);
            isStarted = true;
        } else {
            windowManager.updateViewLayout(viewContainer, layoutParams);
        }

        videoView.setOnTouchListener(new DragTouchListener());
        videoView.setOnClickListener(this);
    }

    /**
     * Moves the overlay by the finger's raw screen movement between events. For example, a press
     * at raw x 100 followed by a move to 130 gives dx 30, so layoutParams.x grows by 30 and 130
     * becomes the reference for the next move. Returning false lets the view's click listener
     * still receive taps.
     */
    private class DragTouchListener implements View.OnTouchListener {
        private int x;
        private int y;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!canMove) return false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // These locals shadow the fields; this.x and this.y hold the previous pointer
                    // position.
                    final int x = (int) event.getRawX();
                    final int y = (int) event.getRawY();
                    final int dx = x - this.x;
                    final int dy = y - this.y;
                    this.x = x;
                    this.y = y;
                    layoutParams.x += dx;
                    layoutParams.y += dy;
                    windowManager.updateViewLayout(viewContainer, layoutParams);
                    break;
            }
            return false;
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isStarted = false;
        stopTXVideo();
        if (windowManager != null && viewContainer != null) {
            windowManager.removeView(viewContainer);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no account, so the method only defers to the superclass.
        if (intent == null) return super.onStartCommand(intent, flags, startId);
        String newAccount = intent.getStringExtra(FLOAT_ACCOUNT);
        // This must run before account is overwritten, so that stopTXVideo stops the previous
        // account's stream rather than the new one.
        if (account != null && !account.equals(newAccount)) {
            stopTXVideo();
        }
        account = newAccount;
        applyLayoutParams();
        showFloatingView();
        startTXVideo();
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Does nothing until showFloatingView has created the video view.
     */
    public void startTXVideo() {
        if (videoView == null) return;
        // When ProcessUtils.isSelf is true for the account, the local camera preview is drawn into
        // the view. Otherwise that account's big remote stream is drawn in fill mode.
        if (ProcessUtils.isSelf(this, account)) {
            TRTCCloud.sharedInstance(this).setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
            TRTCCloud.sharedInstance(this).startLocalPreview(SdkConfig.VIDEO_DEFAULT_FRONT_CAMERA, videoView);
        } else {
            TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
            params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
            TRTCCloud.sharedInstance(this).setRemoteRenderParams(account, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, params);
            TRTCCloud.sharedInstance(this).startRemoteView(account, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoView);
        }
    }

    public void stopTXVideo() {
        if (ProcessUtils.isSelf(this, account)) {
            TRTCCloud.sharedInstance(this).stopLocalPreview();
        } else {
            TRTCCloud.sharedInstance(this).stopRemoteView(account, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        }
    }
}

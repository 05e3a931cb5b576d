/*
 * Runs the multi-party video consultation screen and hands call state and rendering to a lazily
 * built MultiCallViewModel that uses a MultiRtcCall. onCreate locks the call state, finds the
 * views and calls initData, which restores saved state or reads the launch bundle, registers
 * observers and opens the web RTS helper. The first onStart binds the views to the model and
 * starts the call once permissions are granted. The model reports back through listener methods
 * that swap the calling and chat views, send snapshots and finish the call, while
 * MedicRecordHelper handles photo capture and upload. Leaving without finishing shows the floating
 * video, and coming back hides it.
 */
package com.galmenix.android.sdk.video.multi;

import rtsweb.RtsWebHelper;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.media.FileUtils;
import app.media.ViewHelper;
import app.multicall.MultiCallViewModel;
import app.multicall.MultiRtcCall;

import com.galmenix.android.sdk.config.NetEnvironmental;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.lego.R;
import com.galmenix.android.sdk.module.call.CallState;
import com.galmenix.android.sdk.module.call.widget.DialogHelper;
import com.galmenix.android.sdk.module.medicRecord.MedicRecordHelper;
import com.galmenix.android.sdk.module.medicRecord.UploadList;
import com.galmenix.android.sdk.module.medicRecord.UploadListAct;
import com.galmenix.android.sdk.module.permission.PermissionUtils;
import com.galmenix.android.sdk.module.rts.widget.RtsWindow;
import com.galmenix.android.sdk.module.video.viewModel.VideoViewModel;
import com.galmenix.android.sdk.module.video.widget.calling.CallingView;
import com.galmenix.android.sdk.module.video.widget.chat.ChatVideoView;
import com.galmenix.android.sdk.module.video.widget.chat.FrameVideoView;
import com.galmenix.android.sdk.module.video.widget.chat.VideoContainerView;
import com.galmenix.android.sdk.uikit.utils.HHStatusBarHelper;
import com.galmenix.android.sdk.video.multi.widget.OverHearerView;
import com.orhanobut.logger.Logger;

import rtscallback.RtsCallback;
import rtscallback.RtsWindowListener;

public class MultiVideoAct extends AppCompatActivity implements VideoViewModel.VideoListener, MultiCallViewModel.MultiVideoListener, RtsCallback {
    /**
     * Set after the first onStart, so binding and starting the call happen once per instance and
     * not on every return from the background.
     */
    private boolean isInit;

    private MedicRecordHelper mRecordHelper;
    private MultiCallViewModel mViewModel;
    private ChatVideoView mChatView;
    private CallingView mCallView;
    private OverHearerView mOverHearView;
    private RtsWebHelper mRtsWeb;
    private FrameVideoView mPreviewLayout;
    private VideoContainerView layoutVideoContainer;
    private MultiRtcCall multiRtc;

    /**
     * Lazily builds the record helper and wires its callbacks: an upload success sends all records
     * as photos, a snapshot request asks the model to capture a frame, and onStart switches the
     * call to audio. The order id is rebound on every call so it follows the current model.
     */
    private MedicRecordHelper createRecordHelper() {
        if (mRecordHelper == null) {
            mRecordHelper = new MedicRecordHelper(this);
            mRecordHelper.setCallback(() -> {
                Logger.e("RecordUploadCallback onSuccess");
                if (mRecordHelper == null) {
                    return;
                }
                createVM().sendPhotos(mRecordHelper.getMRecords());
            });
            mRecordHelper.setOnWays(new MedicRecordHelper.OnWaysListener() {
                @Override
                public void onSnapShot(boolean isHeader) {
                    createVM().startSnapShot(isHeader);
                }

                @Override
                public void onStart() {
                    createVM().switch2Audio();
                }
            });
        }
        mRecordHelper.bindOrderId(createVM().getOrderId());
        return mRecordHelper;
    }

    @Override
    public void onSnapShotSend(Bitmap bitmap) {
        Logger.i("takePhoto result - " + bitmap);
        // The bitmap is saved to a file off the main thread, and the result is posted back to the
        // main looper. There onPhotos receives request code 10006 and RESULT_OK as if a capture
        // had returned. This calls the helper directly, so the switch2Video branch in
        // onActivityResult does not run.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                createRecordHelper().resumePath(FileUtils.saveBitmap(getApplicationContext(), bitmap, System.currentTimeMillis() + ".jpg"));
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        createRecordHelper().onPhotos(10006, RESULT_OK, null);
                    }
                });
            }
        });
        thread.start();
    }


    @Override
    public void onShowTakeSheet() {
        // Opens the photo sheet only when read-storage permission is held; otherwise it asks for
        // the permission, and the answer arrives in onRequestPermissionsResult.
        if (PermissionUtils.haveReadSdcard(this)) {
            createRecordHelper().doTakeSheet();
        } else {
            PermissionUtils.askReadForPermissions(this);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the model store its state so that initData can restore it with resumeBundle after
        // the activity is recreated.
        createVM().saveInstance(outState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer and UI are released only if a model exists. addObserver(false) then undoes the
        // registration made in initData, and the RTS helper is unregistered before it is closed.
        if (mViewModel != null) {
            mViewModel.stopTimer();
            mViewModel.releaseUI();
        }
        createVM().addObserver(false);
        CallState.getInstance().release();
        if (mRecordHelper != null) {
            mRecordHelper.release();
        }
        if (mRtsWeb != null) {
            mRtsWeb.register(false);
            mRtsWeb.closeRTS();
        }
    }

    protected void initData(@Nullable Bundle savedInstanceState) {
        // A saved bundle means the activity was recreated, so the model resumes its state and
        // timer instead of reading the "hh_video_data" bundle that MultiVideoLauncher put in the
        // intent.
        if (savedInstanceState != null) {
            createVM().resumeBundle(savedInstanceState);
            createVM().resumeTimer();
        } else {
            createVM().init(getIntent().getBundleExtra("hh_video_data"));
        }
        // Observers are added after init or resume, and initWebRTS runs last because it reads the
        // order id from the model.
        createVM().addObserver(true);
        if (mOverHearView != null) {
            mOverHearView.bindUserIcon(createVM().getHearerUrl());
        }
        initWebRTS();
    }

    private void initWebRTS() {
        // Each callback is wrapped in try so that an exception from the model is logged.
        // doctorRender returns a remote render view for the doctor's login uuid, or null when no
        // doctor info is known or reading it throws.
        mRtsWeb = new RtsWebHelper(this, new RtsWindowListener() {
            @Override
            public View onAlertWindow() {
                Logger.i("rts onAlertWindow getChatView");
                return mChatView;
            }

            @Override
            public void onClose() {
                try {
                    mViewModel.updateRemoteRender();
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onHangup() {
                try {
                    createVM().onHangUpClick();
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public View doctorRender() {
                try {
                    if (createVM().getDoctorInfo() != null) {
                        return createRTSRender(String.valueOf(createVM().getDoctorInfo().login.uuid));
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
                return null;
            }
        });
        mRtsWeb.register(true);
        mRtsWeb.setOrderId(createVM().getOrderId());
    }

    @Override
    public void doBrowserPhoto() {
        Intent intent = new Intent(this, UploadListAct.class);
        intent.putExtra("images", new UploadList(mRecordHelper.getMRecords().getPhotos()));
        startActivity(intent);
    }

    private void bindUI() {
        // Gives the model the preview frame, the chat view's remote parent and the video
        // container, which are where local and remote video are drawn.
        mCallView.bind(createVM().getCallVM());
        createVM().bindRender(mPreviewLayout.getVideoFrame(), mChatView.getRemoteParent(), layoutVideoContainer);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isInit) {
            bindUI();
            doStart();
        }
        isInit = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving without finishing, for example to the home screen, moves the call into the
        // floating window; onRestart hides it again.
        if (!isFinishing()) createVM().showFloatView(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        createVM().showFloatView(false);
    }

    private void keepScreenOn() {
        // Keeps the screen on and lets the call show over the lock screen and wake the device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    private void doStart() {
        if (PermissionUtils.havePermission(this)) {
            doStartVideo();
        } else {
            doAlertPermission();
        }
    }

    private void doStartVideo() {
        // A model restored from cache resumes the existing call; otherwise a new call is started.
        if (createVM().isResumeFromCache()) {
            createVM().doResumeFromCache();
        } else {
            createVM().doStart();
        }
    }

    private void doAlertPermission() {
        // The dialog cannot be cancelled, so the settings button, which requests the permissions,
        // is the only way forward; the outcome returns through onRequestPermissionsResult.
        new AlertDialog.Builder(this)
                .setMessage(com.galmenix.android.sdk.R.string.hh_permission_tips)
                .setPositiveButton(getString(com.galmenix.android.sdk.R.string.hh_permission_alert_setting), (dialog, which) -> {
                    dialog.dismiss();
                    PermissionUtils.askForPermissions(this);
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Back presses are consumed without calling super, so the back key never closes this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClose() {
        try {
            createVM().updateRemoteRender();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public void onHangup() {
        createVM().onHangUpClick();
    }

    /**
     * Returns the doctor's login uuid as text for the RTS callback, or null when the doctor info
     * is missing or reading it throws.
     */
    @Override
    public String onDoctorRender() {
        try {
            if (createVM().getDoctorInfo() != null) {
                return String.valueOf(createVM().getDoctorInfo().login.uuid);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return null;
    }

    @Override
    public RtsWindow createRtsWindow() {
        return null;
    }

    @Override
    public View onAlertWindow() {
        return mChatView;
    }

    private void setScreenOrientation() {
        try {
            if (SdkConfig.ORIENTATION != 3) {
                setRequestedOrientation(SdkConfig.ORIENTATION);
            }
        } catch (Exception e) {
            Logger.e("setScreenOrientation error:" + e.getMessage());
        }
    }

    /**
     * Order matters here: the call is locked before the views are set up, and initView must run
     * before initData because initData binds the hearer icon to mOverHearView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreenOrientation();
        setContentView(R.layout.activity_hh_multi_avchat_layout);
        CallState.getInstance().lockCall();
        initView();
        initData(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10006 is the same code that onSnapShotSend feeds in. Every result,
        // including other codes, is then passed to the record helper.
        if (requestCode == 10006) {
            // 拍摄后自动切换回视频
            createVM().switch2Video();
        }
        createRecordHelper().onPhotos(requestCode, resultCode, data);
    }

    protected void initView() {
        keepScreenOn();
        HHStatusBarHelper.translucent(this);
        mCallView = findViewById(R.id.call);
        mChatView = findViewById(R.id.chat);
        mOverHearView = findViewById(R.id.hh_over_hearer);
        // The preview view is created in code and inserted at index 0 of the container, beneath
        // the container's other children; bringToFront then raises the whole container above its
        // siblings.
        mPreviewLayout = new FrameVideoView(this);
        layoutVideoContainer = findViewById(com.galmenix.android.sdk.R.id.hh_layout_video_container);
        layoutVideoContainer.addView(mPreviewLayout, 0, ViewHelper.getVideoParams(getBaseContext(), true));
        layoutVideoContainer.bringToFront();
        // 测试环境右上角增加环境标示
        if (NetEnvironmental.isTest()) {
            findViewById(R.id.dev_tips_incoming).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUpdateCallUI() {
        Logger.e("onUpdateCallUI");
        if (mCallView != null) {
            mCallView.setVisibility(View.VISIBLE);
            mChatView.setVisibility(View.GONE);
            mCallView.bind(createVM().getCallVM());
        }
    }

    @Override
    public void onUpdateAcceptUI() {
        // On acceptance the chat view replaces the calling view, and the chat model is given the
        // record list so uploads can be shown during the call.
        if (mCallView != null && mChatView != null) {
            mCallView.setVisibility(View.GONE);
            mChatView.setVisibility(View.VISIBLE);
            mChatView.bind(createVM().getChatVM());
            createVM().getChatVM().bindUploadInfo(createRecordHelper().getMRecords());
        }
    }

    @Override
    public OverHearerView getHearerView() {
        return mOverHearView;
    }

    @Override
    public void onShowRemote(boolean needShow) {
        if (mChatView != null) {
            mChatView.showRender(needShow);
        }
    }

    public MultiCallViewModel createVM() {
        if (mViewModel == null) {
            mViewModel = new MultiCallViewModel(this, getMultiRtc());
            mViewModel.addListener(this);
            mViewModel.addMultiVideoListener(this);
        }
        return mViewModel;
    }

    /**
     * finish only schedules destruction, so onDestroy still runs its own release steps after this
     * method.
     */
    @Override
    public void onFinishVideo() {
        CallState.getInstance().release();
        createVM().release();
        if (mRecordHelper != null) {
            mRecordHelper.release();
        }
        if (mRtsWeb != null) {
            mRtsWeb.closeRTS();
        }
        finish();
        if (mOverHearView != null) {
            mOverHearView.releaseUI();
        }
    }

    @Override
    public void onClosePreview() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 10001, the first denied result opens a dialog that offers the
        // permission settings and stops the loop. Any other code re-checks the call permissions
        // and then either starts video or reports the failure to the model.
        if (requestCode == 10001) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    DialogHelper.alertWith2Button(this, R.string.hh_permission_sdcard_no_grand, R.string.hh_permission_go_setting,
                            R.string.hh_permission_cancel, new DialogHelper.SubmitCancelListener() {
                                @Override
                                public void submit() {
                                    PermissionUtils.goPermissionSetting(MultiVideoAct.this);
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                    return;
                }
            }
        } else {
            if (PermissionUtils.havePermission(this)) {
                doStartVideo();
            } else {
                createVM().errorPermission();
            }
        }
    }

    /**
     * Reads the multiRtc field directly, so it relies on getMultiRtc having already run; createVM
     * calls it when it builds the model.
     */
    public View createRTSRender(String uuid) {
        return multiRtc.getRender().createRemoteRender(uuid);
    }

    /**
     * Created once and reused, so the RTS render and the model both use the instance the model was
     * built with.
     */
    public MultiRtcCall getMultiRtc() {
        if (multiRtc == null) {
            multiRtc = new MultiRtcCall(this);
        }
        return multiRtc;
    }

    @Override
    public void showRealNameTips(boolean show) {
        try {
            if (mChatView != null)
                mChatView.showRealNameTips(show);
        } catch (Exception e) {
            Logger.e("showRealNameTips ---->error:" + e.getMessage());
        }
    }
}

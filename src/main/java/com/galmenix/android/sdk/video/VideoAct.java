/*
 * Hosts a 1:1 call whose logic lives in a VideoViewModel. The activity builds the model lazily
 * with an RTC controller and itself as listener, starts it from the intent or restores it from
 * saved state, binds its render views on the first start and then starts or resumes the call once
 * permissions allow. The model calls back through VideoListener to swap the calling and chat
 * views, show the remote video, open the records' photo sheet and finish. Leaving the screen
 * without finishing shows the model's floating view, and returning hides it.
 */
package com.galmenix.android.sdk.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.CallState;
import com.galmenix.android.sdk.module.medicRecord.MedicRecordHelper;
import com.galmenix.android.sdk.module.medicRecord.UploadList;
import com.galmenix.android.sdk.module.medicRecord.UploadListAct;
import com.galmenix.android.sdk.module.permission.PermissionUtils;
import com.galmenix.android.sdk.module.video.viewModel.VideoViewModel;
import com.galmenix.android.sdk.module.video.widget.calling.CallingView;
import com.galmenix.android.sdk.module.video.widget.chat.ChatVideoView;
import com.galmenix.android.sdk.module.video.widget.chat.FrameVideoView;
import com.galmenix.android.sdk.module.video.widget.chat.VideoContainerView;
import com.galmenix.android.sdk.video.chat.RtcChatController;

import app.media.ViewHelper;

/**
 * The 1:1 video call screen: the calling content (calling, the waiting room, a doctor's incoming
 * call) until the call is answered, then the doctor's video with the chat's controls. CallState is
 * locked while it is open, so a second call is answered busy.
 */
public class VideoAct extends AppCompatActivity implements VideoViewModel.VideoListener {
    private boolean isInit;
    private VideoViewModel mViewModel;
    private CallingView mCallView;
    private ChatVideoView mChatView;
    private FrameVideoView mPreviewLayout;
    private VideoContainerView layoutVideoContainer;
    private MedicRecordHelper mRecordHelper;

    /** Opens the screen with a bundle of VideoBundles. */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, VideoAct.class);
        // The flag lets callers start the screen from a context that is not an activity, such as
        // the application or a service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("hh_video_data", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hh_avchat_layout);
        // Locked before any call setup, and released when the call finishes or the screen is
        // destroyed.
        CallState.getInstance().lockCall();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mCallView = findViewById(R.id.call);
        mChatView = findViewById(R.id.chat);
        mPreviewLayout = new FrameVideoView(this);
        layoutVideoContainer = findViewById(R.id.hh_layout_video_container);
        // Index 0 puts the local preview beneath the container's other children, which are drawn
        // after it.
        layoutVideoContainer.addView(mPreviewLayout, 0, ViewHelper.getVideoParams(getBaseContext(), true));
        initData(savedInstanceState);
    }

    private void initData(@Nullable Bundle savedInstanceState) {
        // A saved bundle means the activity is being recreated during a call, so the model
        // restores its state and timer instead of starting from the intent.
        if (savedInstanceState != null) {
            createVM().resumeBundle(savedInstanceState);
            createVM().resumeTimer();
        } else {
            createVM().init(getIntent().getBundleExtra("hh_video_data"));
        }
        createVM().addObserver(true);
    }

    public VideoViewModel createVM() {
        // Every access goes through here, so the model, its RTC controller and its listener are
        // set up once, whichever callback runs first.
        if (mViewModel == null) {
            mViewModel = new VideoViewModel(this);
            mViewModel.addRTC(new RtcChatController(this));
            mViewModel.addListener(this);
        }
        return mViewModel;
    }

    /** The call's records, as in MultiVideoAct: photos taken or picked, stored, then sent to the doctor. */
    private MedicRecordHelper createRecordHelper() {
        if (mRecordHelper == null) {
            mRecordHelper = new MedicRecordHelper(this);
            mRecordHelper.setCallback(() -> createVM().sendPhotos(mRecordHelper.getMRecords()));
        }
        // Bound again on every call, so the helper uses the model's order id as of this call.
        mRecordHelper.bindOrderId(createVM().getOrderId());
        return mRecordHelper;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        createRecordHelper().onPhotos(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isInit limits render binding and the start of the call to the first onStart; later
        // starts, after returning to the screen, only go through onRestart.
        if (!isInit) {
            createVM().bindRender(mPreviewLayout.getVideoFrame(), mChatView.getRemoteParent(), layoutVideoContainer);
            if (PermissionUtils.havePermission(this)) doStartVideo();
            else doAlertPermission();
        }
        isInit = true;
    }

    private void doStartVideo() {
        // A model restored with a cached call resumes it; otherwise the call starts anew.
        if (createVM().isResumeFromCache()) createVM().doResumeFromCache();
        else createVM().doStart();
    }

    private void doAlertPermission() {
        // Not cancelable: the only way out is the button that asks for the permissions.
        new AlertDialog.Builder(this)
                .setMessage(R.string.hh_permission_tips)
                .setPositiveButton(R.string.hh_permission_alert_setting, (dialog, which) -> {
                    dialog.dismiss();
                    PermissionUtils.askForPermissions(this);
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10001) return;   // the records' read permission, not the call's
        // If the permissions are now granted, the call starts as onStart would have started it; if
        // they are still refused, the model reports the error.
        if (PermissionUtils.havePermission(this)) doStartVideo();
        else createVM().errorPermission();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isFinishing separates leaving the screen during a call from closing it, so the floating
        // view appears only while the call goes on in the background.
        if (!isFinishing()) createVM().showFloatView(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        createVM().showFloatView(false);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The model's state saved here is what initData hands to resumeBundle when the activity is
        // recreated.
        createVM().saveInstance(outState);
    }

    /** Back is ignored: the call ends by its own buttons. */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onUpdateCallUI() {
        mCallView.setVisibility(View.VISIBLE);
        mChatView.setVisibility(View.GONE);
        // The calling view is shown and bound to the model's call state; the chat view stays
        // hidden until the call is answered.
        mCallView.bind(createVM().getCallVM());
    }

    @Override
    public void onUpdateAcceptUI() {
        mCallView.setVisibility(View.GONE);
        mChatView.setVisibility(View.VISIBLE);
        mChatView.bind(createVM().getChatVM());
        // The chat presenter is given the same record list that the helper fills.
        createVM().getChatVM().bindUploadInfo(createRecordHelper().getMRecords());
    }

    @Override
    public void onShowRemote(boolean needShow) {
        mChatView.showRender(needShow);
    }

    @Override
    public void onFinishVideo() {
        // The lock is released first, so a new call is no longer answered busy once this one ends.
        CallState.getInstance().release();
        createVM().release();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mViewModel != null) {
            mViewModel.stopTimer();
            mViewModel.releaseUI();
        }
        createVM().addObserver(false);
        CallState.getInstance().release();
        if (mRecordHelper != null) mRecordHelper.release();
    }

    @Override
    public void onSnapShotSend(Bitmap bitmap) {
    }

    @Override
    public void onShowTakeSheet() {
        // Without read-storage permission this only asks for it; the sheet does not open on the
        // same tap.
        if (PermissionUtils.haveReadSdcard(this)) createRecordHelper().doTakeSheet();
        else PermissionUtils.askReadForPermissions(this);
    }

    @Override
    public void doBrowserPhoto() {
        startActivity(new Intent(this, UploadListAct.class).putExtra("images", new UploadList(createRecordHelper().getMRecords().getPhotos())));
    }

    @Override
    public void onClosePreview() {
    }

    @Override
    public void showRealNameTips(boolean show) {
        mChatView.showRealNameTips(show);
    }
}

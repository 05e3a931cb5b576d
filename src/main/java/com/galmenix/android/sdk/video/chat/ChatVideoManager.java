/*
 * Binds TRTC video streams to Android views for a call screen: a local preview with a normal and a
 * full-screen surface, one main remote view inside a host FrameLayout, and a container of
 * per-participant tiles for invited users. initRender and initVideoContainer must run first to
 * hand over the host layouts; until then the show methods find no target and skip rendering.
 * Invited tiles are kept in a map keyed by user id, which the close, move, speaker and
 * availability methods look up. showFloatView moves the main stream into a FloatingViewService
 * overlay and back, with delayed posts between stopping the in-page view and starting or stopping
 * the service. On TV or sound devices without full-screen video, the main remote view is
 * letterboxed to the stream's aspect ratio over a background image loaded with Glide.
 */
package com.galmenix.android.sdk.video.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.VideoSetting;
import com.galmenix.android.sdk.config.DeviceType;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.module.video.widget.chat.FrameVideoView;
import com.galmenix.android.sdk.module.video.widget.chat.VideoContainerView;
import com.galmenix.android.sdk.video.floating.FloatingViewService;
import com.orhanobut.logger.Logger;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import device.ProcessUtils;
import com.galmenix.android.sdk.base.net.UserSession;
import app.media.DisplayUtils;
import app.media.ViewHelper;
import app.remoteconfig.RemoteConfigCache;
import app.videocall.VideoRenderer;

import java.util.HashMap;

/**
 * Every engine call goes through TRTCCloud.sharedInstance, so all views here drive the same engine
 * instance.
 */
public class ChatVideoManager implements VideoRenderer {
    private final Context mContext;
    private VideoContainerView mInviteParentLayout;
    private TXCloudVideoView mLocalBig, mLocal, mRemote;
    private ChangeViewListener mRtcListener;
    /**
     * Invited-user tiles by user id. addInviteVideoView puts an entry and closeInviteRemote
     * removes it; a put for an existing id replaces the map entry.
     */
    private HashMap<String, FrameVideoView> mVideos = new HashMap<>();
    /**
     * Host of the main remote view, kept from initRender; createRemoteView clears its children
     * each time it builds a new view.
     */
    private FrameLayout remoteParent;

    /**
     * User id shown in the floating window; non-null marks an active float, and
     * showFloatView(false) clears it before restoring the in-page view.
     */
    private String floatAccount = null;
    /**
     * Last id passed to updateSpeaker, used to find the tile whose highlight must be cleared.
     */
    private String speakingUserId = null;

    public ChatVideoManager(Context context) {
        mContext = context;
    }

    public void release() {
    }

    /**
     * showRemote and updateRemote both go through initRemote, which builds a new mRemote on every
     * call rather than reusing the old one.
     */
    @Override
    public void showRemote(String user) {
        initRemote(user);
    }

    @Override
    public void updateRemote(String user) {
        initRemote(user);
    }

    public void closeMainRemote(String user) {
        Logger.i("closeMainRemote  account - " + user);
        if (TextUtils.isEmpty(user)) {
            return;
        }
        // Removing the children detaches mRemote from the screen, but the field keeps its
        // reference.
        TRTCCloud.sharedInstance(mContext).stopRemoteView(user, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        if (remoteParent != null) {
            remoteParent.removeAllViews();
        }
    }

    /**
     * Returns a new detached view already bound to the user's big stream in fill mode; the caller
     * must attach it, and it is not tracked in mRemote or mVideos. Returns null if creating or
     * starting it throws.
     */
    @Override
    public View createRemoteRender(String user) {
        try {
            TXCloudVideoView view = new TXCloudVideoView(mContext);
            startRemoteRender(user, view, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
            return view;
        } catch (Exception e) {
            Logger.e("initRemote render error:" + e.getLocalizedMessage());
            return null;
        }
    }

    @Override
    public void showLocal() {
        try {
            Logger.e("now showLocal");
            // Skipped when initRender received no local layout.
            if (mLocal != null) {
                Logger.e("now do showLocal");
                TRTCCloud.sharedInstance(mContext).setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                TRTCCloud.sharedInstance(mContext).startLocalPreview(SdkConfig.VIDEO_DEFAULT_FRONT_CAMERA, mLocal);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * True moves the preview onto mLocalBig and hides the ScrollView around the invite container;
     * false puts it back on mLocal and shows the container. The cast assumes the container's
     * parent is a ScrollView, and any failure there is caught so the preview still switches.
     */
    public void showLocalFullScreen(boolean fullScreen) {
        if (mLocalBig == null) {
            return;
        }
        try {
            ((ScrollView) mInviteParentLayout.getParent()).setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.e("showLocalFullScreen");
        //还原本地预览
        TRTCCloud.sharedInstance(mContext).setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
        // Calling startLocalPreview again with a different view moves the camera preview to that
        // view.
        TRTCCloud.sharedInstance(mContext).startLocalPreview(SdkConfig.VIDEO_DEFAULT_FRONT_CAMERA, fullScreen && mLocalBig != null ? mLocalBig : mLocal);
    }

    /**
     * Wraps a new render view in a FrameVideoView tile. The tile goes to position index only when
     * index is between 1 and the current child count; otherwise it is appended, so with 2 children
     * index 2 inserts at the end and 0 or 3 append. Returns null when no container is set.
     */
    private TXCloudVideoView addInviteVideoView(String id, int index) {
        TXCloudVideoView videoCloud = null;
        if (mInviteParentLayout != null) {
            videoCloud = new TXCloudVideoView(mContext);
            videoCloud.setUserId(id);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            FrameVideoView parent = new FrameVideoView(mContext);
            if (index > 0 && mInviteParentLayout.getChildCount() > 0 && index <= mInviteParentLayout.getChildCount()) {
                mInviteParentLayout.addView(parent, index, ViewHelper.getVideoParams(mContext));
            } else {
                mInviteParentLayout.addView(parent, ViewHelper.getVideoParams(mContext));
            }
            parent.getVideoFrame().addView(videoCloud, params);
            // Every new tile starts with the tip flag false; updateVideoAvailable later sets it
            // per user.
            parent.showCameraCloseTip(false);
            mVideos.put(id, parent);
        }
        return videoCloud;
    }

    public void closeInviteRemote(String account) {
        try {
            if (TextUtils.isEmpty(account)) {
                return;
            }
            // The entry is removed before the stream stops, so the map no longer lists the user
            // even if the engine call throws.
            FrameVideoView view = mVideos.remove(account);
            Logger.i("closeInviteRemote  video - " + view);
            // The stream is stopped even when the user had no tile.
            TRTCCloud.sharedInstance(mContext).stopRemoteView(account, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            if (view != null) {
                mInviteParentLayout.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("closeInviteRemote error:" + e.getMessage());
        }
    }

    /**
     * Reorders an existing tile; unknown users and a missing container are ignored.
     */
    public void moveVideoView(String user, int index) {
        FrameVideoView videoLayout = mVideos.get(user);
        if (videoLayout != null && mInviteParentLayout != null) {
            int childCount = mInviteParentLayout.getChildCount();
            // childCount still includes the view being moved. An index past the end falls back to
            // 0, and 0 becomes 1 while another child exists, so slot 0 is only taken by a lone tile. For
            // example, with 3 children, index 5 becomes 0 and then 1.
            if (index > childCount - 1) {
                index = 0;
            }
            if (index == 0 && childCount > 1) index = 1;
            // A view that still has a parent cannot be added again, so it is removed first. The
            // index then counts children after removal: with 3 children and index 2, the tile
            // becomes the last of 3.
            mInviteParentLayout.removeView(videoLayout);
            mInviteParentLayout.addView(videoLayout, index, ViewHelper.getVideoParams(mContext));
        }
    }


    /**
     * Reuses the render view already inside the user's tile. A missing map entry throws inside the
     * first try, leaving view null, so a new tile is created at index instead.
     */
    public void showInviteRemote(String user, int index) {
        TXCloudVideoView view = null;
        try {
            view = (TXCloudVideoView) mVideos.get(user).getVideoFrame().getChildAt(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (view == null) {
                view = addInviteVideoView(user, index);
            }
            if (view != null) {
                TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
                renderParams.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
                // Render params must be set per user and stream before startRemoteView; invited
                // tiles always use fill mode, unlike the main view.
                TRTCCloud.sharedInstance(mContext).setRemoteRenderParams(user, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, renderParams);
                TRTCCloud.sharedInstance(mContext).startRemoteView(user, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view);
            }
        } catch (Exception e) {
            Logger.e("showInviteRemote error:" + e.getMessage());
        }
    }

    /**
     * Each non-null layout gets a new full-size render view at child index 0, beneath its existing
     * children, tagged with the session's user id. Null arguments keep whatever was set by an
     * earlier call.
     */
    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void initRender(FrameLayout local, FrameLayout localbig, FrameLayout remote) {
        Logger.e("initRender  localBig " + localbig);
        Logger.i("initRender  local " + local);
        if (local != null) {
            mLocal = new TXCloudVideoView(mContext);
            mLocal.setUserId(UserSession.getUUID(mContext));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            local.addView(mLocal, 0, params);
        }
        if (localbig != null) {
            mLocalBig = new TXCloudVideoView(mContext);
            mLocalBig.setUserId(UserSession.getUUID(mContext));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            localbig.addView(mLocalBig, 0, params);
        }
        if (remote != null) {
            remoteParent = remote;
        }
    }

    /**
     * True only for TV or SOUND device types while full-screen video is disabled in SdkConfig.
     */
    private boolean isTvOrSoundMode() {
        return (SdkConfig.getDeviceType() == DeviceType.TV || SdkConfig.getDeviceType() == DeviceType.SOUND) && !SdkConfig.enableVideoFullScreen;
    }

    /**
     * Each level of the remote config is checked in turn so a missing level returns false instead
     * of throwing; an empty URL also counts as absent.
     */
    private boolean hasDoctorVideoBg() {
        return RemoteConfigCache.getRemoteData() != null && RemoteConfigCache.getRemoteData().tvConfig() != null
                && !TextUtils.isEmpty(RemoteConfigCache.getRemoteData().tvConfig().getDoctorVideoBg());
    }

    @Override
    public void initVideoContainer(VideoContainerView videos) {
        // A null argument keeps the container set by an earlier call.
        if (videos != null) {
            mInviteParentLayout = videos;
        }
    }

    private void initRemote(String user) {
        try {
            // FIT shows the whole frame with bars on TV or sound devices; FILL crops to cover the
            // view everywhere else.
            int fillMode = isTvOrSoundMode() ?
                    TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT : TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
            ensureRemoteView();
            if (mRemote != null) {
                startRemoteRender(user, mRemote, fillMode);
            }
        } catch (Exception e) {
            Logger.e("initRemote render error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Requires remoteParent to be set; ensureRemoteView checks this before calling.
     */
    private void createRemoteView() {
        remoteParent.removeAllViews();
        mRemote = new TXCloudVideoView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // FrameLayout converts the RelativeLayout params given here into FrameLayout.LayoutParams,
        // which setRemoteAutoSize casts to.
        remoteParent.addView(mRemote, 0, params);
        // Runs after addView so mRemote already has layout params to resize.
        setRemoteAutoSize();
    }

    private void ensureRemoteView() {
        if (remoteParent != null) {
            createRemoteView();
        }
    }

    public TXCloudVideoView getRemoteView() {
        return mRemote;
    }

    public void setChangeViewListener(ChangeViewListener listener) {
        mRtcListener = listener;
    }

    /**
     * The user id tag set on the view is what showFloatView later reads back from mRemote to
     * choose the floating account.
     */
    private void startRemoteRender(String user, TXCloudVideoView view, int fillMode) {
        if (view != null) {
            TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
            renderParams.fillMode = fillMode;
            view.setUserId(user);
            TRTCCloud.sharedInstance(mContext).setRemoteRenderParams(user, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, renderParams);
            TRTCCloud.sharedInstance(mContext).startRemoteView(user, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view);
        }
    }

    private void loadRemoteBackground() {
        try {
            if (remoteParent == null) return;
            // Default background, replaced by the remote config URL when one is present.
            String url = "https://images.video-sdk.example/20220427-142812.png";
            if (hasDoctorVideoBg()) {
                url = RemoteConfigCache.getRemoteData().tvConfig().getDoctorVideoBg();
            }
            // The image is loaded without a view target; onResourceReady posts the drawable onto
            // remoteParent's thread, and returning false lets Glide finish its normal handling.
            Glide.with(mContext).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (remoteParent == null) return false;
                    remoteParent.post(new Runnable() {
                        @Override
                        public void run() {
                            if (remoteParent != null)
                                remoteParent.setBackground(resource);
                        }
                    });
                    return false;
                }
            }).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes mRemote to the stream's aspect ratio and centers it. Example: a 640x480 stream on a
     * 1920x1080 screen gives ratios 0.333 and 0.444, so width becomes 640/0.444 = 1440 and height
     * fills, a centered 1440x1080 view that keeps 4:3.
     */
    public void setRemoteAutoSize() {
        // Does nothing until a positive stream width is known.
        if (VideoSetting.remoteWidth <= 0) {
            return;
        }
        if (isTvOrSoundMode() && mRemote != null) {
            loadRemoteBackground();
            int screenWidth = DisplayUtils.getScreenWidth(mContext);
            int screenHeight = DisplayUtils.getScreenHeight(mContext);
            float ratioWidth = (float) VideoSetting.remoteWidth / screenWidth;
            float ratioHeight = (float) VideoSetting.remoteHeight / screenHeight;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRemote.getLayoutParams();
            params.gravity = Gravity.CENTER;
            if (ratioWidth > ratioHeight) {
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                params.height = (int) (VideoSetting.remoteHeight / ratioWidth);
            } else {
                params.width = (int) (VideoSetting.remoteWidth / ratioHeight);
                params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mRemote.setLayoutParams(params);
        }
    }

    @Override
    public void showFloatView(boolean isFloat) {
        // On API 23 and later without overlay permission, the call is ignored in both directions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(mContext)) {
            return;
        }
        // Leaving float mode: stop the overlay service, clear floatAccount, then after 500 ms show
        // that user in the page again, as local preview if it is the local user, otherwise as the
        // main remote.
        if (!TextUtils.isEmpty(this.floatAccount) && !isFloat) {
            Intent floatingWindow = new Intent(mContext, FloatingViewService.class);
            floatingWindow.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            floatingWindow.putExtra("hh.medic.float.account", floatAccount);
            mContext.getApplicationContext().stopService(floatingWindow); //stop float cloud view
            // Copied before floatAccount is cleared, because the delayed runnable reads it later.
            final String account = floatAccount;
            floatAccount = null;
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ProcessUtils.isSelf(mContext, account)) {
                        showLocalFullScreen(false);
                    } else {
                        showRemote(account);
                    }
                }
            }, 500);
        }
        // Entering float mode: the account comes from mRemote's user id tag, so only the main
        // remote view can float.
        if (isFloat && mRemote != null && !TextUtils.isEmpty(mRemote.getUserId())) {
            floatAccount = mRemote.getUserId();
            // The listener must have been set with setChangeViewListener before floating starts.
            mRtcListener.closeSnapShot();
            Logger.i("floatAccount - " + floatAccount);
            try {
                // The service reads this static field; a non-Activity context fails the cast,
                // which is caught and logged.
                FloatingViewService.mActivity = ((Activity) mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // In-page rendering stops first so the stream can be drawn by the overlay instead.
            if (ProcessUtils.isSelf(mContext, floatAccount)) {
                TRTCCloud.sharedInstance(mContext).stopLocalPreview();
            } else {
                TRTCCloud.sharedInstance(mContext).stopRemoteView(floatAccount, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // floatAccount is read when the runnable runs, 500 ms later, not when it was
                    // posted.
                    Intent floatingWindow = new Intent(mContext, FloatingViewService.class);
                    floatingWindow.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    floatingWindow.putExtra("hh.medic.float.account", floatAccount);
                    mContext.getApplicationContext().startService(floatingWindow);
                }
            }, 500);
        }
    }

    /**
     * Synchronized so two speaker updates cannot interleave their clear and set steps. A repeated
     * id is a no-op; passing null clears the previous highlight without setting a new one.
     */
    public synchronized void updateSpeaker(final String speakingUserId) {
        if (TextUtils.equals(speakingUserId, this.speakingUserId)) {
            return;
        }

        FrameVideoView speaking = mVideos.get(this.speakingUserId);
        FrameVideoView current = mVideos.get(speakingUserId);
        Logger.i("speaker - " + speakingUserId + " view - " + current);
        if (speaking != null) {
            speaking.setSpeaking(false);
        }
        if (current != null) {
            current.setSpeaking(true);
        }

        // Saved last, so the next call can clear this tile.
        this.speakingUserId = speakingUserId;
    }

    /**
     * isAvailable is passed straight to the tile's tip; users without a tile are ignored.
     */
    public void updateVideoAvailable(String user, boolean isAvailable) {
        FrameVideoView current = mVideos.get(user);
        if (current != null) {
            current.showCameraCloseTip(isAvailable);
        }
    }

}

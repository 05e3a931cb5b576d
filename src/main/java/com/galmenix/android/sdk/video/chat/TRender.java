/*
 * Renders TRTC video streams into Android views for a call screen: one main remote view rebuilt
 * inside a host frame, local camera previews in a small and a large frame, and a set of invited
 * participants' tiles keyed by account. Host layouts must be handed in through initLocalRender and
 * setInviteContainer before rendering, because methods that find their view or container null
 * return without drawing. Remote streams all go through the TRTCCloud shared instance on the big
 * stream type, with a render view bound per account. A floating-window toggle hands the current
 * main account to FloatingViewService and restores it on screen when the window is dismissed,
 * while setSpeaker moves the speaking mark from one tile to another.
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
import com.galmenix.android.sdk.base.user.UserAccountHelper;
import com.galmenix.android.sdk.config.DeviceType;
import com.galmenix.android.sdk.config.DeviceConfig;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.android.sdk.module.video.render.VideoRenderer;
import com.galmenix.android.sdk.module.video.widget.chat.FrameVideoView;
import com.galmenix.android.sdk.module.video.widget.chat.VideoContainerView;
import com.galmenix.android.sdk.util.account.LocalAccountChecker;
import com.galmenix.android.sdk.uikit.utils.ScreenUtils;
import com.galmenix.android.sdk.uikit.utils.ViewLayoutUtils;
import com.galmenix.android.sdk.video.floating.FloatingViewService;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import sdk.util.logging.Log2;

import java.util.HashMap;

public class TRender implements VideoRenderer {
    private final Context context;
    /**
     * Host for invite tiles; it is only replaced by non-null values, and while it is null
     * createInviteView returns null, so no tile can be created.
     */
    private VideoContainerView inviteContainer;
    /**
     * Frame that holds the main remote view; each main render clears it and inserts a freshly
     * built view at index 0.
     */
    private FrameLayout mainContainer;
    /**
     * Current main render view; its user id is the account that toggleFloatingWindow moves into
     * the floating window.
     */
    private TXCloudVideoView mainRemoteView;
    private TXCloudVideoView localView;
    /**
     * Full-screen counterpart of localView; showLocalFullScreen picks one of the two as the
     * preview target.
     */
    private TXCloudVideoView localBigView;
    private FloatingCallback callback;


    /**
     * Account to tile map, filled by createInviteView and emptied per account by
     * closeInviteRemote; setSpeaker and setInviteVideoState find tiles only through it.
     */
    private HashMap<String, FrameVideoView> inviteViews = new HashMap<>();

    /**
     * Account last moved into the floating window; it is read again when the window is hidden and
     * is not cleared afterwards.
     */
    private String floatAccount = null;
    /**
     * Account last passed to setSpeaker, possibly null.
     */
    private String speakerAccount = null;

    public TRender(Context context) {
        this.context = context;
    }

    /**
     * Builds a tile wrapping a new video view for the account, inserts it into the invite
     * container, registers it in inviteViews and starts it with video hidden until
     * setInviteVideoState shows it.
     */
    private TXCloudVideoView createInviteView(String account, int position) {
        if (this.inviteContainer == null) return null;
        TXCloudVideoView v = new TXCloudVideoView(context);
        v.setUserId(account);
        RelativeLayout.LayoutParams vParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        FrameVideoView parentContainer = new FrameVideoView(context);
        // Non-positive positions, an empty container or a position past the child count append at
        // the end; otherwise the tile is inserted at that index, so with 3 children position 2
        // goes to index 2 while 0 or 4 append.
        if (position <= 0
                || inviteContainer.getChildCount() <= 0
                || position > inviteContainer.getChildCount()) {
            this.inviteContainer.addView(parentContainer, ViewLayoutUtils.getItemLayoutParams(context));
        } else {
            this.inviteContainer.addView(parentContainer, position, ViewLayoutUtils.getItemLayoutParams(context));
        }
        // showInviteRemote later reads the video view back as child 0 of this frame to reuse it.
        parentContainer.getVideoFrame().addView(v, vParam);
        parentContainer.setVideoVisible(false);
        this.inviteViews.put(account, parentContainer);
        return v;
    }

    /**
     * True only when the remote config, its TV config and a non-empty background URL all exist;
     * loadMainBackground falls back to a fixed URL otherwise.
     */
    private boolean hasDoctorVideoBg() {
        return RemoteData.getConfig() != null
                && RemoteData.getConfig().tvConfig() != null
                && !TextUtils.isEmpty(RemoteData.getConfig().tvConfig().getDoctorVideoBg());
    }

    /**
     * Shared by showMainRemote and renderRemote: it rebuilds the main view and starts the
     * account's stream in it, logging and swallowing any exception. When mainContainer is unset,
     * the previous mainRemoteView, if any, is reused.
     */
    private void initRemoteRender(String account) {
        try {
            boolean isTv = isTvDevice();
            // TV-type devices render the main stream in fit mode, and all others in fill mode.
            int fillMode = isTv ? TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT : TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
            refreshMainView();
            if (mainRemoteView == null) return;
            startRemoteStream(account, mainRemoteView, fillMode);
        } catch (Exception e) {
            Log2.d("initRemote render error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Clearing the container drops the previous video view, so every main render gets a new view,
     * sized afterwards for TV devices.
     */
    private void recreateMainView() {
        mainContainer.removeAllViews();
        this.mainRemoteView = new TXCloudVideoView(context);
        RelativeLayout.LayoutParams videoParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // FrameLayout converts params that are not its own type into FrameLayout.LayoutParams,
        // which is why adjustMainViewSize can cast them back.
        mainContainer.addView(this.mainRemoteView, 0, videoParam);
        adjustMainViewSize();
    }

    private void refreshMainView() {
        if (mainContainer != null) {
            recreateMainView();
        }
    }

    /**
     * TV and SOUND device types both count as TV unless ignoreTvMode is set.
     */
    private boolean isTvDevice() {
        return ((DeviceConfig.getDeviceType() == DeviceType.TV || DeviceConfig.getDeviceType() == DeviceType.SOUND) && !DeviceConfig.ignoreTvMode);
    }

    /**
     * Loads the background image asynchronously with Glide and applies it to mainContainer on its
     * UI thread; a failed load leaves the background unchanged.
     */
    private void loadMainBackground() {
        try {
            if (mainContainer == null) return;
            String url = hasDoctorVideoBg()
                    ? RemoteData.getConfig().tvConfig().getDoctorVideoBg()
                    : "https://images.example/20220427-142812.png";
            Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // mainContainer is checked again inside the posted runnable because the field
                    // can change between the load finishing and the runnable running.
                    if (mainContainer == null) return false;
                    mainContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mainContainer != null) {
                                mainContainer.setBackground(resource);
                            }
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
     * A null view is ignored; render params are set before startRemoteView so the stream is drawn
     * with the chosen fill mode, always on the big stream type.
     */
    private void startRemoteStream(String account, TXCloudVideoView videoView, int fillMode) {
        if (videoView != null) {
            TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
            renderParams.fillMode = (fillMode);
            // This tag is what toggleFloatingWindow reads back from mainRemoteView to know which
            // account to float.
            videoView.setUserId(account);
            TRTCCloud.sharedInstance(context).setRemoteRenderParams(account, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, renderParams);
            TRTCCloud.sharedInstance(context).startRemoteView(account, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoView);
        }
    }

    /**
     * Accounts without a registered tile are ignored.
     */
    public void setInviteVideoState(String account, boolean displayVideo) {
        FrameVideoView v = inviteViews.get(account);
        if (v == null) return;
        v.setVideoVisible(displayVideo);
    }

    /**
     * Previews the camera chosen by DeviceConfig.frontCamera into the small local view only, and
     * does nothing until initLocalRender has created that view.
     */
    @Override
    public void showLocalPreview() {
        try {
            Log2.d("now showLocal");
            if (localView != null) {
                Log2.d("now do showLocal");
                TRTCCloud.sharedInstance(context).setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                TRTCCloud.sharedInstance(context).startLocalPreview(DeviceConfig.frontCamera, localView);
            }
        } catch (Exception ex) {
            Log2.d(ex.toString());
        }
    }

    @Override
    public void showMainRemote(String userID) {
        initRemoteRender(userID);
    }

    /**
     * Hiding (display false) stops the service for floatAccount and, after 500 ms, redraws that
     * account on screen: a local account goes back to the small preview and a remote one to the
     * main view. Showing takes the main view's account, stops drawing it on screen and starts the
     * service 500 ms later.
     */
    @Override
    public void toggleFloatingWindow(boolean display) {
        // Above API level N the overlay permission is required; without it both showing and hiding
        // do nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            if (!Settings.canDrawOverlays(context)) {
                return;
            }
        }
        // The hide path runs only if some account was floated before.
        if (!TextUtils.isEmpty(floatAccount) && !display) {
            Intent intent = new Intent(context, FloatingViewService.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("hh.medic.float.account", floatAccount);
            context.getApplicationContext().stopService(intent);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (LocalAccountChecker.isLocalAccount(context, floatAccount))
                        showLocalFullScreen(false);
                    else
                        renderRemote(floatAccount);
                }
            }, 500);
        }
        // Showing needs a main view tagged with an account, so a local account is floated only
        // when the main view carries the local user id.
        if (display && mainRemoteView != null && !TextUtils.isEmpty(mainRemoteView.getUserId())) {
            floatAccount = mainRemoteView.getUserId();
            callback.onShowFloating();
            Log2.e("floatAccount - " + floatAccount);
            try {
                // When context is not an Activity the cast throws, the exception is printed and
                // hostActivity is left unchanged.
                FloatingViewService.hostActivity = (Activity) context;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The account's on-screen rendering is stopped here before the service is started,
            // local preview and remote view being stopped by different calls.
            if (LocalAccountChecker.isLocalAccount(context, floatAccount)) {
                TRTCCloud.sharedInstance(context).stopLocalPreview();
            } else {
                TRTCCloud.sharedInstance(context).stopRemoteView(floatAccount, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, FloatingViewService.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("hh.medic.float.account", floatAccount);
                    context.getApplicationContext().startService(intent);
                }
            }, 500);
        }
    }

    @Override
    public void setInviteContainer(VideoContainerView inviteContainer) {
        if (inviteContainer != null) {
            this.inviteContainer = inviteContainer;
        }
    }

    @Override
    public void renderRemote(String userID) {
        initRemoteRender(userID);
    }

    @Override
    public View createRemoteView(String account) {
        try {
            TXCloudVideoView videoView = new TXCloudVideoView(context);
            startRemoteStream(account, videoView, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
            return videoView;
        } catch (Exception e) {
            Log2.d("initRemote render error:" + e.getLocalizedMessage());
            return null;
        }
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void initLocalRender(FrameLayout render, FrameLayout localBig, FrameLayout mainContainer) {
        Log2.d("initRender  localBig " + localBig);
        Log2.e("initRender  local " + render);
        if (render != null) {
            localView = new TXCloudVideoView(context);
            localView.setUserId(UserAccountHelper.getUserId(context));
            RelativeLayout.LayoutParams localParam = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            render.addView(localView, 0, localParam);
        }
        if (localBig != null) {
            localBigView = new TXCloudVideoView(context);
            localBigView.setUserId(UserAccountHelper.getUserId(context));
            RelativeLayout.LayoutParams localBigParam = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            localBig.addView(localBigView, 0, localBigParam);
        }
        if (mainContainer != null) {
            this.mainContainer = mainContainer;
        }
    }


    /**
     * Empty accounts are ignored; the stream is stopped even when no tile is registered, and the
     * tile is removed from the container only if one was found.
     */
    public void closeInviteRemote(String account) {
        try {
            if (TextUtils.isEmpty(account)) return;
            FrameVideoView v = inviteViews.remove(account);
            Log2.e("closeInviteRemote  video - " + v);
            TRTCCloud.sharedInstance(context).stopRemoteView(account, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            if (v != null) {
                inviteContainer.removeView(v);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log2.d("closeInviteRemote error:" + e.getMessage());
        }
    }

    /**
     * Stops the stream and clears the main container, view included; the next main render builds a
     * new view.
     */
    public void closeMainRemote(String accountID) {
        Log2.e("closeMainRemote  account - " + accountID);
        if (TextUtils.isEmpty(accountID)) return;
        TRTCCloud.sharedInstance(context).stopRemoteView(accountID, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        mainContainer.removeAllViews();
    }

    public void moveInviteView(String account, int newPosition) {
        FrameVideoView v = inviteViews.get(account);
        if (v != null && inviteContainer != null) {
            int count = inviteContainer.getChildCount();
            // Out-of-range targets wrap to 0, and 0 is bumped to 1 while the container has
            // children, so a moved view never lands at index 0 unless it is the only child, which
            // goes back at index 0. For example, with count 3,
            // newPosition 5 becomes 0 and then 1; newPosition 2 stays 2.
            int position = newPosition > count - 1 ? 0 : newPosition;
            if (position == 0 && count > 0) {
                position = 1;
            }
            inviteContainer.removeView(v);
            // Removing the view lowers the child count by one, so the target is clamped to the
            // remaining children; with count 3 and newPosition 2, two children remain and min(2,
            // 2) appends at the end.
            position = Math.min(position, inviteContainer.getChildCount());
            inviteContainer.addView(v, position, ViewLayoutUtils.getItemLayoutParams(context));
        }
    }

    public void setCallback(FloatingCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs only when a video width is known and the device counts as TV: it loads the background
     * and letterboxes the main view, centred, to keep the video's aspect ratio on screen.
     */
    public void adjustMainViewSize() {
        if (VideoSetting.videoWidth <= 0) return;
        if (isTvDevice()) {
            if (mainRemoteView == null) return;
            loadMainBackground();
            int width = ScreenUtils.getScreenWidth(context);
            int height = ScreenUtils.getScreenHeight(context);
            float widthRatio = VideoSetting.videoWidth / (float) width;
            float heightRatio = VideoSetting.videoHeight / (float) height;
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) mainRemoteView.getLayoutParams();
            p.gravity = Gravity.CENTER;
            // The larger ratio decides which side fills the screen: video 640x480 on a 1920x1080
            // screen gives ratios 0.333 and 0.444, so width becomes 640 / 0.444 = 1440 with full
            // height; video 1920x800 gives 1.0 and 0.741, so height becomes 800 with full width.
            if (widthRatio > heightRatio) {
                p.width = FrameLayout.LayoutParams.MATCH_PARENT;
                p.height = (int) (VideoSetting.videoHeight / widthRatio);
            } else {
                p.width = (int) (VideoSetting.videoWidth / heightRatio);
                p.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mainRemoteView.setLayoutParams(p);
        }
    }

    /**
     * Reuses the existing tile's video view when the account has one; with no tile the lookup
     * throws, is caught and leaves null, so a new tile is made at the given position. A newly made
     * tile stays hidden until setInviteVideoState shows it.
     */
    public void showInviteRemote(String account, int position) {
        TXCloudVideoView videoView = null;
        try {
            videoView = (TXCloudVideoView) inviteViews.get(account).getVideoFrame().getChildAt(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (videoView == null) {
                videoView = createInviteView(account, position);
            }
            if (videoView != null) {
                TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
                renderParams.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
                TRTCCloud.sharedInstance(context).setRemoteRenderParams(account, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, renderParams);
                TRTCCloud.sharedInstance(context).startRemoteView(account, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoView);
            }
        } catch (Exception e) {
            Log2.d("showInviteRemote error:" + e.getMessage());
        }
    }


    /**
     * Returns early unless localBigView exists, even when showing on the small view. Showing on
     * the big view hides the invite container's ScrollView parent and showing on the small view
     * restores it; a missing container or other parent type is caught and printed.
     */
    public void showLocalFullScreen(boolean showOnBig) {
        if (localBigView == null) return;
        try {
            ScrollView sv = (ScrollView) inviteContainer.getParent();
            sv.setVisibility(showOnBig ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log2.d("showLocalFullScreen");
        TRTCCloud.sharedInstance(context).setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
        // Like showLocalPreview, this previews the camera chosen by DeviceConfig.frontCamera.
        TRTCCloud.sharedInstance(context).startLocalPreview(DeviceConfig.frontCamera, showOnBig ? localBigView : localView);
    }

    /**
     * Synchronized so the old and new speaker marks are switched as one step; the same account,
     * including two nulls, is a no-op. The account is recorded even with no tile, and a tile
     * created later is not marked until the speaker changes.
     */
    public synchronized void setSpeaker(String account) {
        if (TextUtils.equals(account, this.speakerAccount))
            return;
        FrameVideoView oldView = inviteViews.get(this.speakerAccount);
        FrameVideoView newView = inviteViews.get(account);

        Log2.e("speaker - " + account + " view - " + newView);
        if (oldView != null) {
            oldView.setSpeaking(false);
        }
        if (newView != null) {
            newView.setSpeaking(true);
        }
        this.speakerAccount = account;
    }
}

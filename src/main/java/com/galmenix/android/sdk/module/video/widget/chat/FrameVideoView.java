/*
 * Builds a FrameLayout tile by inflating a fixed layout and caching its child views, then lets
 * callers toggle their visibility and content through public setters. The user id is only stored
 * and returned for callers; nothing here reads it. The showBg flag set by setBgShow is only
 * checked later in cameraControlClosed, so it must be set before that call to have any effect.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;

public class FrameVideoView extends FrameLayout {
    private Context mContext;
    private String userId;
    private FrameLayout videoFrame, tvVideoClosed;
    private LinearLayout layoutCameraControl;
    private ImageView ivCamera, ivSpeaking;
    private TextView tvCamera;
    private ImageView imgBg;
    private boolean showBg = false;

    public FrameVideoView(@NonNull Context context) {
        this(context, null);
    }

    public FrameVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Runs after super so that the inflated children are attached to this view before
        // initViews looks them up.
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the layout's children here, so the findViewById calls
        // below can find them.
        View.inflate(mContext, R.layout.frame_video_view_layout, this);
        videoFrame = (FrameLayout) findViewById(R.id.hh_video_preview);
        tvVideoClosed = (FrameLayout) findViewById(R.id.frame_camera_Tip);
        layoutCameraControl = (LinearLayout) findViewById(R.id.hh_open_camera_layout);
        ivCamera = (ImageView) findViewById(R.id.hh_camera_open_icon);
        tvCamera = (TextView) findViewById(R.id.hh_camera_open_tips);
        imgBg = (ImageView) findViewById(R.id.hh_img_bg);
        ivSpeaking = (ImageView) findViewById(R.id.hh_iv_speaking);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public FrameLayout getVideoFrame() {
        return videoFrame;
    }

    public void showCameraControlView(boolean isShow) {
        layoutCameraControl.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void showCameraCloseTip(boolean isShow) {
        tvVideoClosed.setVisibility(isShow ? GONE : VISIBLE);
    }

    /**
     * true swaps in the open-camera icon and text and shows the background only if showBg is
     * already set; false swaps in the close-camera pair and always hides the background.
     */
    public void cameraControlClosed(boolean isClosed) {
        if (isClosed) {
            ivCamera.setImageResource(R.drawable.hh_video_chat_icon_open_camera);
            tvCamera.setText(R.string.hh_video_chat_open_camera);
            if (showBg) {
                imgBg.setVisibility(VISIBLE);
            }
        } else {
            ivCamera.setImageResource(R.drawable.hh_video_chat_icon_close_camera);
            tvCamera.setText(R.string.hh_video_chat_close_camera);
            imgBg.setVisibility(GONE);
        }
    }

    public void setSpeaking(boolean isSpeaking) {
        if (ivSpeaking != null) {
            try {
                // A drawable that is not an AnimationDrawable, or is null, throws here; the catch
                // only logs it, and visibility stays unchanged.
                AnimationDrawable drawable = (AnimationDrawable) ivSpeaking.getDrawable();
                if (isSpeaking) {
                    drawable.start();
                    ivSpeaking.setVisibility(VISIBLE);
                } else {
                    drawable.stop();
                    ivSpeaking.setVisibility(GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setBgShow(boolean isBgShow) {
        showBg = isBgShow;
    }

    public void setCloseLayoutClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so this method cannot clear a listener that is already set.
        if (layoutCameraControl != null && listener != null) {
            layoutCameraControl.setOnClickListener(listener);
        }
    }
}

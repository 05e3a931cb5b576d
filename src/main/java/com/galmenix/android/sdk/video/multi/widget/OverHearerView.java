/*
 * Draws one participant tile in a multi-party call, switching among four visual states held in
 * mState. WAIT shows an animated loading image over a background. HANGUP shows a hangup panel with
 * an optional reason text. SHOW reveals the frame that hosts a render surface. AUDIO shows the
 * audio wave in place of the loading image. Public setters change mState and call refreshState,
 * which dispatches to the matching show method, and each show method hides the panels of the other
 * states. Callers get the surface container from getRenderParent and drive the wave through
 * updateAudioLevel.
 */
package com.galmenix.android.sdk.video.multi.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.lego.R;
import com.orhanobut.logger.Logger;

public class OverHearerView extends FrameLayout {
    private ImageView mLoadingView; // 加载
    private TextView mHangupDesText;    // 描述
    private ImageView mLoadingBg;
    private View mWaitParent;
    private View mHangupParent;
    private FrameLayout mSurfaceParent;
    private AudioView mAudioView;
    private String mOfflineDes; // 描述
    private ImageView mUserIcon;
    public enum State {
        WAIT, HANGUP, SHOW, AUDIO
    }

    /**
     * Starting in WAIT means the refreshState call in initView starts the loading animation as
     * soon as the view is inflated.
     */
    private State mState = State.WAIT; //默认WAIT

    public OverHearerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void hideHangupParent() {
        mHangupParent.setVisibility(GONE);
    }

    private void hideSurfaceParent() {
        mSurfaceParent.setVisibility(GONE);
    }

    /**
     * Every state switch uses this. It also hides the wait container, which showAudioMode then
     * re-shows. The animation is stopped whenever the image holds an AnimationDrawable, so a
     * hidden tile does not keep animating.
     */
    private void hideLoading() {
        mWaitParent.setVisibility(GONE);
        mLoadingBg.setVisibility(GONE);
        mAudioView.setVisibility(GONE);
        if (isLoadingAnimating()) {
            ((AnimationDrawable) mLoadingView.getDrawable()).stop();
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_multi_av_item_layout, this);
        mLoadingView = (ImageView) findViewById(R.id.hh_loading_image);
        mWaitParent = findViewById(R.id.hh_multi_loading_parent);
        mHangupParent = findViewById(R.id.hh_multi_hangup_parent);
        mHangupDesText = (TextView) findViewById(R.id.hh_multi_hangup_des);
        mSurfaceParent = (FrameLayout) findViewById(R.id.hh_multi_av_item_surface);
        mAudioView = findViewById(R.id.hh_audio_view);
        mUserIcon = findViewById(R.id.hh_user_icon);
        mLoadingBg = findViewById(R.id.hh_loading_bg);
        refreshState();
    }

    /**
     * Checks only the drawable type, not whether it is running; this is true once showWaitState
     * has set the loading animation.
     */
    private boolean isLoadingAnimating() {
        return mLoadingView.getDrawable() instanceof AnimationDrawable;
    }

    /**
     * Reuses the wait container but hides the loading image inside it and shows the AudioView
     * instead.
     */
    private void showAudioMode() {
        hideLoading();
        hideHangupParent();
        hideSurfaceParent();
        mWaitParent.setVisibility(VISIBLE);
        mLoadingView.setVisibility(GONE);
        mAudioView.setVisibility(VISIBLE);
    }

    private void showHangupState() {
        hideLoading();
        hideSurfaceParent();
        mHangupParent.setVisibility(VISIBLE);
        // With a null or empty reason, the hangup text keeps whatever it showed before.
        if (!TextUtils.isEmpty(mOfflineDes)) {
            mHangupDesText.setText(mOfflineDes);
        }
    }

    private void showWaitState() {
        hideHangupParent();
        hideSurfaceParent();
        hideLoading();
        mWaitParent.setVisibility(VISIBLE);
        mLoadingBg.setVisibility(VISIBLE);
        mLoadingView.setVisibility(VISIBLE);
        // The resource must be set before the next line, whose cast assumes the image now holds
        // the loading AnimationDrawable.
        mLoadingView.setImageResource(com.galmenix.android.sdk.R.drawable.hh_multi_item_loading);
        ((AnimationDrawable) mLoadingView.getDrawable()).start();
    }

    private void refreshState() {
        switch (mState) {
            case WAIT:
                showWaitState();
                break;
            case HANGUP:
                showHangupState();
                break;
            case SHOW:
                showRender();
                break;
            case AUDIO:
                showAudioMode();
                break;
        }
    }

    /**
     * A null or empty url leaves the icon unchanged. While Glide loads, the waiting background
     * shows as a placeholder, and any exception is logged rather than thrown.
     */
    public void bindUserIcon(String url) {
        try {
            if (!TextUtils.isEmpty(url))
                Glide.with(getContext()).load(url).apply(new RequestOptions().placeholder(com.galmenix.android.sdk.R.drawable.hh_multi_av_item_waiting_bg)).into(mUserIcon);
        } catch (Exception e) {
            Logger.e("bindUserIcon error:" + e.getMessage());
        }
    }

    /**
     * Only a tile in SHOW moves to AUDIO; any other state is left as it is.
     */
    public void changeAudio() {
        if (mState == State.SHOW)
            setState(State.AUDIO);
    }

    public FrameLayout getRenderParent() {
        return mSurfaceParent;
    }

    public boolean isInAudio() {
        return mState == State.AUDIO;
    }

    /**
     * The reason is stored before refreshState so that showHangupState can put it into the hangup
     * text.
     */
    public void offLine(String reason) {
        this.mState = State.HANGUP;
        this.mOfflineDes = reason;
        refreshState();
    }

    /**
     * Hides loading and the surface without touching mState, so isInAudio still reports the last
     * state that was set.
     */
    public void releaseUI() {
        try {
            hideLoading();
            hideSurfaceParent();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public void setState(State state) {
        this.mState = state;
        refreshState();
    }

    public void showInviteRender() {
        try {
            mState = State.SHOW;
            refreshState();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * refreshState calls this for SHOW. Called directly, it reveals the surface without changing
     * mState.
     */
    public void showRender() {
        Logger.e("OverHearerView:showRender");
        hideLoading();
        hideHangupParent();
        mSurfaceParent.setVisibility(VISIBLE);
    }

    public void updateAudioLevel(AudioView.Level level) {
        mAudioView.setWaveLevel(level);
    }
}

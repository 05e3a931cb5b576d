/*
 * Inflates the answered-call layout once and keeps its remote-video frame and controller slot. The
 * screen puts a presenter's controls into the slot and turns the remote video and the real-name
 * tip on and off.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatBasePresenter;

/**
 * The answered call: the doctor's video, the presenter's controls over it and the real-name tip.
 */
public class ChatVideoView extends FrameLayout {
    private FrameLayout mRemoteParent;
    private FrameLayout mController;

    public ChatVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.hh_chat_video_layout, this);
        mRemoteParent = findViewById(R.id.hh_chat_remote);
        mController = findViewById(R.id.hh_chat_controller);
    }

    /** The frame the doctor's video is drawn in. */
    public FrameLayout getRemoteParent() {
        return mRemoteParent;
    }

    public void bind(ChatBasePresenter presenter) {
        // Clearing first lets the same presenter be bound again: otherwise its view would still
        // have this slot as its parent, and addView would throw.
        mController.removeAllViews();
        mController.addView(presenter.getControllerView());
    }

    public void showRender(boolean show) {
        // INVISIBLE keeps the frame's size, so the video drawn into it keeps its layout while
        // hidden.
        mRemoteParent.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void showRealNameTips(boolean show) {
        findViewById(R.id.hh_chat_real_name).setVisibility(show ? VISIBLE : GONE);
    }
}

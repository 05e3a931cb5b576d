/*
 * Vertical or horizontal container that, for every FrameVideoView added through any addView
 * overload, routes clicks on its VideoFrame to itself. onClick climbs from the clicked VideoFrame
 * to its FrameVideoView and passes that to the registered listener. Because the listener is
 * checked only at click time, it may be set before or after views are added.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class VideoContainerView extends LinearLayout implements View.OnClickListener {
    public VideoContainerView(Context context) {
        super(context);
    }

    private VideoViewClickListener listener;

    private void setListener(View v) {
        // Other child types are added without any click wiring.
        if (v != null && v instanceof FrameVideoView) {
            ((FrameVideoView) v).getVideoFrame().setOnClickListener(this);
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        setListener(child);
    }

    @Override
    public void onClick(View v) {
        if (listener != null && v instanceof VideoFrame) {
            try {
                // Expects the VideoFrame to sit two levels below its FrameVideoView. A different
                // nesting makes the cast fail, and that is only printed.
                v = (View) v.getParent().getParent();
                listener.onVideoViewClick((FrameVideoView) v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setVideoViewClickListener(VideoViewClickListener listener) {
        this.listener = listener;
    }

    public interface VideoViewClickListener {
        void onVideoViewClick(FrameVideoView v);
    }

    public VideoContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        setListener(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        setListener(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        setListener(child);
    }
}

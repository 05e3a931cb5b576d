package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A FrameLayout that intercepts every touch, so its children never receive one. Taps land on the
 * frame itself, where VideoContainerView attaches its click listener.
 */
public class VideoFrame extends FrameLayout {
    public VideoFrame(@NonNull Context context) {
        this(context, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    public VideoFrame(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

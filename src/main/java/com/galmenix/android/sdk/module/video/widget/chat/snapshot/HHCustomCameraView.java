package com.galmenix.android.sdk.module.video.widget.chat.snapshot;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The controls over the camera while a photo of a record is taken during a call (the chat
 * presenters that have one hand it out; the phone's and the tablet's and TV's have none).
 */
public class HHCustomCameraView extends FrameLayout {
    public HHCustomCameraView(Context context) {
        super(context);
    }
}

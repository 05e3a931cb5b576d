/*
 * A progress bar that is always indeterminate, starts and stops by showing and hiding, and is
 * tinted and sized on request.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * The SDK's loading spinner: turns while started, in the colour it is given.
 */
public class HHLoadingView extends ProgressBar {

    public HHLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void setColor(int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    /** The spinner's side, in pixels. */
    public void setSize(int px) {
        // Before the view has layout params, such as before it is added to a parent, the size is
        // ignored.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = px;
            params.height = px;
            setLayoutParams(params);
        }
    }

    public void start() {
        setVisibility(VISIBLE);
    }

    public void stop() {
        // GONE frees the spinner's space as well as hiding it.
        setVisibility(GONE);
    }
}

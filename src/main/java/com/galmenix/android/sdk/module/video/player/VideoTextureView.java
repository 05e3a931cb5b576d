/*
 * Measures the texture view to the largest size that keeps the video's aspect ratio inside the
 * space it is offered; adaptVideoSize stores the video's size and asks for a new layout.
 */
package com.galmenix.android.sdk.module.video.player;

import android.content.Context;
import android.view.TextureView;

/**
 * The video's surface, sized to keep the video's proportions inside the space it is given.
 */
public class VideoTextureView extends TextureView {
    private int mVideoWidth;
    private int mVideoHeight;

    public VideoTextureView(Context context) {
        super(context);
    }

    public void adaptVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until a video size arrives both sizes are zero, and the view takes whatever size the
        // measure specs allow.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            // Compares the two ratios by cross-multiplying, with no fractions: a 1920x1080 video
            // in a 1080x1920 space gives 1920*1920 > 1080*1080, so the height shrinks to
            // 1080*1080/1920 = 607; otherwise the width shrinks instead.
            if (mVideoWidth * height > width * mVideoHeight) {
                height = width * mVideoHeight / mVideoWidth;
            } else {
                width = height * mVideoWidth / mVideoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}

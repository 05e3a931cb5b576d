/* Stand-in for Tencent's video view com.tencent.rtmp.ui.TXCloudVideoView (the LiteAV/TRTC SDK, not served by any
 * registry): the place a local or remote video is shown. With no video here it shows a dark tile naming the user
 * whose video the TRTCCloud stand-in renders into it (or "本地" for the local camera). */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String userId;
    private String rendering;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0x22, 0x26, 0x2E));
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /** Set by the TRTCCloud stand-in: whose video is drawn here ("" for the local camera, null for none). */
    public void showStandInVideo(String user) {
        rendering = user;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rendering != null) {
            canvas.drawText(rendering.isEmpty() ? "本地" : rendering, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}

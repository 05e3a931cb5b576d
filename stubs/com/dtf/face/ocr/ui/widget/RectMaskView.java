/* Stand-in for the face/OCR SDK's com.dtf.face.ocr.ui.widget.RectMaskView (not served by any registry): dims the
 * camera picture outside a centred ID-card-shaped frame (85.6 x 54 mm, 90% of the width) and tells where the frame is. */
package com.dtf.face.ocr.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RectMaskView extends View {
    private static final float CARD_RATIO = 54f / 85.6f;
    private final Paint dim = new Paint();

    public RectMaskView(Context context) {
        this(context, null);
    }

    public RectMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim.setColor(Color.argb(0x99, 0, 0, 0));
    }

    public float getRectWidth() {
        return Math.min(getWidth() * 0.9f, getHeight() * 0.9f / CARD_RATIO);
    }

    public float getRectHeigth() {
        return getRectWidth() * CARD_RATIO;
    }

    public float getRectLeft() {
        return (getWidth() - getRectWidth()) / 2;
    }

    public float getRectTop() {
        return (getHeight() - getRectHeigth()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float l = getRectLeft(), t = getRectTop(), r = l + getRectWidth(), b = t + getRectHeigth();
        canvas.drawRect(0, 0, getWidth(), t, dim);
        canvas.drawRect(0, b, getWidth(), getHeight(), dim);
        canvas.drawRect(0, t, l, b, dim);
        canvas.drawRect(r, t, getWidth(), b, dim);
    }
}

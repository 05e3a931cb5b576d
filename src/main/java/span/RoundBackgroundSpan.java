/*
 * Replaces a span of text with a badge: getSize reports the width the text layout should reserve,
 * and draw paints a rounded rectangle of that width with the text inside. Both measure the text at
 * mTextSize on a copy of the line's paint, so the badge width and the reserved width agree.
 */
package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a badge: the text in textColor and textSize (px) on a rounded background.
 */
public class RoundBackgroundSpan extends ReplacementSpan {
    private final int mColor;
    private final int mTextColor;
    private final int mRadius;
    private final int mTextSize;
    private final int mPadding;

    public RoundBackgroundSpan(int color, int textColor, int radius, int textSize, int padding) {
        mColor = color;
        mTextColor = textColor;
        mRadius = radius;
        mTextSize = textSize;
        mPadding = padding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // A copy is used so changing the size does not alter the paint of the surrounding text.
        Paint p = new Paint(paint);
        p.setTextSize(mTextSize);
        // Example: 40 px of text with 8 px padding reserves 56 px. fm is left untouched, so the
        // line's height follows the surrounding text.
        return (int) p.measureText(text, start, end) + 2 * mPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint p = new Paint(paint);
        p.setTextSize(mTextSize);
        float width = p.measureText(text, start, end) + 2 * mPadding;
        p.setColor(mColor);
        // The background fills the line from top to bottom.
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), mRadius, mRadius, p);
        p.setColor(mTextColor);
        // The text is drawn on the line's baseline, inset by the padding.
        canvas.drawText(text, start, end, x + mPadding, y, p);
    }
}

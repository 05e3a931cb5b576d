/*
 * Draws a span's text inside a rounded rectangle outline. getSize reserves PADDING_X on each side
 * of the measured text width. It also widens the line's font metrics by PADDING_Y above and below
 * so the border fits in the line. draw applies the same paddings, so the outline matches the
 * reserved space.
 */
package com.nordaria.taiyibao.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 带圆角边框的文本 Span
 */
public class RoundedBorderSpan extends ReplacementSpan {

    /**
     * Raw pixel values, not scaled by screen density.
     */
    private static final int CORNER_RADIUS = 8;
    private static final int PADDING_X = 14;
    private static final int PADDING_Y = 10;
    private static final int STROKE_WIDTH = 1;
    private final int strokeColor;
    private final int textColor;

    public RoundedBorderSpan(int strokeColor, int textColor) {
        super();
        this.strokeColor = strokeColor;
        this.textColor = textColor;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        // A copy keeps stroke settings off the paint that the layout shares with other text.
        Paint strokePaint = new Paint(paint);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(STROKE_WIDTH);
        strokePaint.setAntiAlias(true);

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative. With ascent -30, descent 8 and y 100, the box
        // runs from 60 to 118.
        float lineTop = y + fm.ascent - PADDING_Y;
        float lineBottom = y + fm.descent + PADDING_Y;
        float textWidth = paint.measureText(text, start, end);
        // The half-pixel insets keep the 1-pixel stroke, which is centred on the rectangle edge,
        // inside the reserved area.
        float lineLeft = x + 0.5f;
        // For a text width of 50, the right edge is x + 77.5, just inside the 78 pixels getSize
        // reported.
        float lineRight = x + textWidth + PADDING_X * 2 - 0.5f;
        RectF rectF = new RectF(lineLeft, lineTop + 0.5f, lineRight, lineBottom - 0.5f);

        canvas.drawRoundRect(rectF, CORNER_RADIUS, CORNER_RADIUS, strokePaint);

        Paint textPaint = new Paint(paint);
        textPaint.setColor(textColor);

        // The text is shifted right by the left padding and drawn on the original baseline.
        canvas.drawText(text, start, end, x + PADDING_X, y, textPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // fm is null when the caller only needs the width.
        if (fm != null) {
            Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
            fm.ascent = paintFm.ascent - PADDING_Y;
            fm.top = paintFm.top - PADDING_Y;
            fm.descent = paintFm.descent + PADDING_Y;
            fm.bottom = paintFm.bottom + PADDING_Y;
        }

        // Rounding the measured width keeps the reported size equal to what draw uses, within half
        // a pixel.
        return Math.round(paint.measureText(text, start, end)) + PADDING_X * 2;
    }
}

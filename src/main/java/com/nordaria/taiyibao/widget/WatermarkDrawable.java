/*
 * Tiles a text string in staggered rows across the drawable's bounds, rotated by -30 degrees. Rows
 * are spaced one tenth of the bounds' diagonal apart. Each row repeats the text every two text
 * widths, and odd rows start one text width further right, so the copies alternate between rows.
 */
package com.nordaria.taiyibao.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.DisplayUtil;

/**
 * <p>Description  : 水印样式.</p>
 */
public class WatermarkDrawable extends Drawable {
    private final String text;
    private Paint paint;

    public WatermarkDrawable(String text) {
        this.text = text;
        initPaint();
    }

    private void initPaint() {
        // 初始化水印画笔
        paint = new Paint();
        // setColor sets full alpha, so the later setAlpha(100) is what leaves the text
        // translucent.
        paint.setColor(0xFFAAAAAA);
        paint.setTextSize(DisplayUtil.sp2px(CoreUtil.getApp(), 15));
        paint.setAntiAlias(true);
        paint.setAlpha(100);
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();

        // The diagonal is used so the rotated rows still cover the whole area. For 300×400 bounds
        // it is 500, giving rows every 50 pixels at y = 50 through 500, which makes 10 rows.
        int maxLength = (int) Math.sqrt(width * width + height * height);

        float textWidth = paint.measureText(text);
        // 行距或文字宽度为 0 时循环无法推进
        if (maxLength / 10 <= 0 || textWidth <= 0) {
            return;
        }
        canvas.save();
        // Rotates about the canvas origin; rows start at -width so the area swept left by the
        // rotation is still covered.
        canvas.rotate(-30);

        // 绘制多个水印文本
        int x, y = maxLength / 10;
        for (int i = 0; y <= maxLength; i++) {
            x = -width;
            // For row i, i % 2 adds one text width to the start, and the 2 × textWidth step leaves
            // a text-wide gap for the neighbouring row to fill.
            for (float j = x + i % 2 * textWidth; j < width; j += 2 * textWidth) {
                canvas.drawText(text, j, y, paint);
            }
            y += maxLength / 10;
        }
        canvas.restore();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // Replaces the initial alpha of 100; paint is always set by the constructor, so the check
        // only guards calls made before initPaint.
        if (paint != null) {
            paint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (paint != null) {
            paint.setColorFilter(colorFilter);
        }
    }
}

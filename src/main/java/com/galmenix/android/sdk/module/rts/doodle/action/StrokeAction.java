/*
 * Draws one free-hand white-board stroke as a path in the stroke's colour and width.
 */
package com.galmenix.android.sdk.module.rts.doodle.action;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A free-hand stroke of the white-board: from its start point along each move, in its colour and
 * width.
 */
public class StrokeAction extends Action2 {
    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StrokeAction(float startX, float startY, int color, int width) {
        super(startX, startY, color, width);
        // The path begins at the start point, and each onMove extends it with a straight segment.
        mPath.moveTo(startX, startY);
        mPaint.setStyle(Paint.Style.STROKE);
        // Round caps and joins keep the short segments looking like one smooth line.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
    }

    @Override
    public void onMove(float x, float y) {
        mPath.lineTo(x, y);
        // The last move point is kept in the inherited stop coordinates.
        stopX = x;
        stopY = y;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }
}

/*
 * Base for drawable stroke actions. The constructor sets start and stop to the same point, so a
 * new action has zero length until onMove updates it. Subclasses supply onMove and onDraw.
 */
package com.galmenix.android.sdk.module.rts.doodle.action;

import android.graphics.Canvas;

abstract public class Action2 {
    protected float startX;
    protected float startY;
    protected float stopX;
    protected float stopY;
    protected int color;
    protected int size;

    Action2(float startX, float startY, int color, int width) {
        this.startX = startX;
        this.startY = startY;
        this.stopX = startX;
        this.stopY = startY;
        this.color = color;
        this.size = width;
    }

    public void onStart(Canvas canvas) {
    }

    public abstract void onMove(float x, float y);

    abstract public void onDraw(Canvas canvas);

    public boolean isSequentialAction() {
        return false;
    }
}

/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it turns mostly sideways, leaving
 * horizontal scrolling to its child. downX and downY record where the touch started. isDragging
 * marks a gesture already judged horizontal until the next down, up or cancel.
 */
package com.nordaria.taiyibao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class GSSwipeRefreshLayout extends SwipeRefreshLayout {

    private float downY;
    private float downX;
    private final int touchSlop;
    private boolean isDragging;

    public GSSwipeRefreshLayout(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public GSSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
            // ACTION_DOWN has no break, so it also resets isDragging for the new gesture.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    return false;
                }
                float moveY = ev.getY();
                float moveX = ev.getX();
                float offsetX = Math.abs(moveX - downX);
                float offsetY = Math.abs(moveY - downY);
                // With a touch slop of 16, moving 30 sideways and 10 down counts as horizontal and
                // returns false for the rest of the gesture; 30 sideways and 40 down goes to the
                // base class, which may start a refresh.
                if (offsetX > touchSlop && offsetX > offsetY) {
                    isDragging = true;
                    return false;
                }
                break;
            default:
                break;

        }
        return super.onInterceptTouchEvent(ev);
    }
}

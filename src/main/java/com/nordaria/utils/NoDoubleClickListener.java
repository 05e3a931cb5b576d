/*
 * Forwards a click to onNoDoubleClick only if more than the set gap, 500 ms by default, has passed
 * since the last forwarded click; dropped clicks do not reset the timer.
 */
package com.nordaria.utils;

import android.view.View;

import java.util.Calendar;

/**
 * 防按钮重复点击
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public abstract void onNoDoubleClick(View v);
    private int MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;

    public NoDoubleClickListener() {
    }

    public NoDoubleClickListener(int milliseconds) {
        MIN_CLICK_DELAY_TIME = milliseconds;
    }

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // With the default gap, a click at 1400 ms following a forwarded one at 1000 ms is
        // dropped.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }
}

package com.galmenix.android.sdk.module.video.widget.health;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The waiting view of a health manager's appointment call: the tip, the time left until the
 * appointment (mm:ss) and a hang-up button.
 */
public class HealthManagerView extends LinearLayout {
    private final TextView mTip;
    private final TextView mCountDown;
    private final Button mHangup;

    public HealthManagerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mTip = new TextView(context);
        mCountDown = new TextView(context);
        mHangup = new Button(context);
        mHangup.setText("挂断");
        addView(mTip);
        addView(mCountDown);
        addView(mHangup);
    }

    public void setTip(String tip) {
        mTip.setText(tip);
    }

    /** The appointment's time in ms; none left (0 or past) shows nothing. */
    public void setCountDown(long targetTimeMillis) {
        long left = (targetTimeMillis - System.currentTimeMillis()) / 1000;
        mCountDown.setText(targetTimeMillis > 0 && left > 0
                ? String.format("%02d:%02d", left / 60, left % 60) : "");
    }

    public void setHangupListener(OnClickListener listener) {
        mHangup.setOnClickListener(listener);
    }
}

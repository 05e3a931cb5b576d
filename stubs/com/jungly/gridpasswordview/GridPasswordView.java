/*
 * Stand-in for GridPasswordView (com.jungly.gridpasswordview): a row of six cells that shows one
 * dot for each character of the password it is given.
 */
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends LinearLayout {
    private static final int LENGTH = 6;
    private final TextView[] mCells = new TextView[LENGTH];

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(1, Color.GRAY);
        setBackground(border);
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            cell.setTextSize(20);
            GradientDrawable cellBorder = new GradientDrawable();
            cellBorder.setStroke(1, Color.GRAY);
            cell.setBackground(cellBorder);
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mCells[i] = cell;
        }
    }

    /** Shows the password: its first six characters, each as a dot. */
    public void setPassword(String password) {
        int length = password == null ? 0 : password.length();
        for (int i = 0; i < LENGTH; i++) {
            mCells[i].setText(i < length ? "●" : "");
        }
    }
}

package com.galmenix.android.sdk.module.video.comment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.galmenix.android.sdk.R;

/**
 * A dialog along the bottom of the screen, full width; its views are set up in initUI once its
 * layout is set.
 */
public abstract class HHBaseBottomDialog extends Dialog {

    public HHBaseBottomDialog(Context context) {
        super(context, R.style.HHUI_BottomSheet);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(isCancelOnOutsideTouch());
        initUI();
    }

    protected abstract boolean isCancelOnOutsideTouch();

    protected abstract void initUI();
}

package com.galmenix.android.sdk.module.video.comment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.galmenix.android.sdk.R;

/**
 * A dialog along the bottom of the screen, full width; its views are set up in initUI once its
 * layout is set; an end listener hears when it is closed.
 */
public abstract class HHBaseBottomDialog extends Dialog {

    public HHBaseBottomDialog(Context context) {
        super(context, R.style.HHUI_BottomSheet);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mContentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(isCancelOnOutsideTouch());
        initUI();
    }

    protected View mContentView;
    private EndCallback mEndListener;

    /** Whether a touch outside closes the dialog; it does unless the dialog says otherwise. */
    protected boolean isCancelOnOutsideTouch() {
        return true;
    }

    /** Told once the dialog is closed. */
    public void setEndListener(EndCallback listener) {
        mEndListener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mEndListener != null) mEndListener.end();
    }

    protected abstract void initUI();
}

package com.galmenix.android.sdk.module.video.comment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import com.galmenix.android.sdk.R;

/**
 * A dialog in the middle of the screen; its views are set up in initViews once its layout is set.
 */
public abstract class HHBaseCenterDialog extends Dialog {

    public HHBaseCenterDialog(Context context) {
        super(context, R.style.hh_sdk_dialog);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Window window = getWindow();
        if (window != null) window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        initViews();
    }

    protected abstract boolean isCancelableOnTouchOutside();

    protected abstract void initViews();
}

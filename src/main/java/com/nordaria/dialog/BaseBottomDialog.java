/*
 * A full-width dialog anchored to the bottom of the screen, styled by R.style.BaseBottomDialog.
 * The content is built in the constructor, and the window attributes are applied again at each
 * onStart.
 */
package com.nordaria.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.nordaria.view.R;

/**
 * Dialog at the bottom of the screen, full width. initView runs in the constructor; the default
 * one inflates getLayoutId().
 */
public abstract class BaseBottomDialog extends AppCompatDialog {

    public BaseBottomDialog(@NonNull Context context) {
        super(context, R.style.BaseBottomDialog);
        // This runs inside the base constructor, before a subclass's field initializers, so an
        // override cannot rely on subclass fields.
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
        setContentView(getLayoutId());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setAttributes(getWindowLayoutParams(window));
        }
    }

    protected WindowManager.LayoutParams getWindowLayoutParams(@NonNull Window window) {
        // This changes the window's own attributes object and returns it; a subclass can override
        // it to change the size or gravity.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        return lp;
    }
}

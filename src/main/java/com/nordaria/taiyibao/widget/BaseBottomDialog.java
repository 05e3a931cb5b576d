package com.nordaria.taiyibao.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.nordaria.taiyibao.R;

/**
 * 底部弹窗基类。The content is made when the dialog is first shown: setCustomView (the layout of
 * getLayoutId, or a binding a subclass inflates), then initView. The window sits at the bottom,
 * full width, unless getWindowAttributes says otherwise.
 */
public abstract class BaseBottomDialog extends Dialog {

    protected Context mContext;

    public BaseBottomDialog(@NonNull Context context) {
        super(context, R.style.BaseBottomDialog);
        mContext = context;
    }

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    protected void initView() {
        setCustomView();
    }

    protected void setCustomView() {
        setContentView(getLayoutId());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setAttributes(getWindowAttributes(window));
        }
    }

    protected WindowManager.LayoutParams getWindowAttributes(@NonNull Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return lp;
    }
}

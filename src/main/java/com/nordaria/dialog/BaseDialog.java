package com.nordaria.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.nordaria.view.R;

/**
 * Centered dialog. The content is set up in the constructor (setCustomView, then initView), so a
 * subclass's views exist as soon as super(context) returns.
 */
public abstract class BaseDialog extends AppCompatDialog {

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.BaseDialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setCustomView();
        initView();
    }

    protected abstract int getLayoutId();

    /** Sets the content view; the default inflates getLayoutId(). */
    protected void setCustomView() {
        setContentView(getLayoutId());
    }

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(getCancelOutside());
        setCanceledOnTouchOutside(getCancelOutside());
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
        return window.getAttributes();
    }

    public boolean getCancelOutside() {
        return true;
    }
}

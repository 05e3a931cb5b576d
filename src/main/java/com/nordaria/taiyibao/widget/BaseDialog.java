/*
 * Base for centered dialogs. onCreate inflates the subclass layout, applies the cancel policy from
 * getCancelOutside, and then calls the onContentReady hook. Each onStart resizes the window to 80%
 * of the screen width with wrapped height. Subclasses supply getLayoutId and may override
 * onContentReady, buildWindowAttributes or getCancelOutside.
 */
package com.nordaria.taiyibao.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.nordaria.taiyibao.R;
import com.nordaria.utils.DisplayUtil;

public abstract class BaseDialog extends Dialog {
    protected Context context;

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before onContentReady so subclasses can look up their views
        // there.
        setContentView(getLayoutId());

        // One flag drives both settings, so a subclass returning false blocks Back as well as
        // outside touches.
        setCancelable(getCancelOutside());
        setCanceledOnTouchOutside(getCancelOutside());
        onContentReady();
    }

    protected abstract int getLayoutId();

    protected void onContentReady() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        final Window window;

        if ((window = getWindow()) == null) {
            return;
        }

        window.setAttributes(buildWindowAttributes(window));
    }

    protected WindowManager.LayoutParams buildWindowAttributes(@NonNull Window window) {
        final WindowManager.LayoutParams layoutParams = window.getAttributes();

        // For example, a 1080 px wide screen gives a window 864 px wide.
        layoutParams.width = (int) (DisplayUtil.getLcdWidth(getContext()) * 0.8d);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    public boolean getCancelOutside() {
        return true;
    }
}

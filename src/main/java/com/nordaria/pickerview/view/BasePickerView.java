/*
 * Builds the picker's view tree once, in the constructor: a full-size rootView, tinted with the
 * outside colour, holds contentContainer pinned to its bottom, and subclasses add their bar and
 * wheel rows to that container. show attaches rootView to a decor view and dismiss detaches it, so
 * having a parent is the only showing state. Subclasses supply returnData, which both 确定 and the
 * public returnData() reach.
 */
package com.nordaria.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordaria.pickerview.configure.PickerOptions;
import com.nordaria.wheelview.view.WheelView;

/**
 * A picker shown over the bottom of the screen (or inside the given decor view): a bar with
 * 取消 / 确定 above a row of wheels. 确定 reports the chosen values (returnData) and closes;
 * 取消, a tap outside (when cancelable) or the back key close it.
 */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected final FrameLayout rootView;
    protected final LinearLayout contentContainer;
    /**
     * Controls only the back key; outside taps follow the options' cancelable flag instead, which
     * is read at tap time.
     */
    private boolean keyBackCancelable = true;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(options.outSideColor);
        // Clickable so that taps on the tinted area outside the panel reach this listener.
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) {
                dismiss();
            }
        });
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(0xFFFFFFFF);
        // Clickable so that taps on the panel are consumed here and never reach rootView's
        // close-on-outside-tap listener.
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Key events go only to a focused view, so rootView must be focusable in touch mode, and
        // show requests focus, for the back key to reach this listener.
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            // Acts on ACTION_DOWN only and returns true to consume it; every other key returns
            // false and is handled elsewhere.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                    && keyBackCancelable && isShowing()) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    /** Adds the 取消 / 确定 bar. */
    protected void addTopBar() {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        bar.addView(button("取消", mPickerOptions.textColorCancel, v -> dismiss()));
        // A zero-width spacer with weight 1 takes all the free width, pushing 确定 to the right end.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(button("确定", mPickerOptions.textColorSubmit, v -> {
            // The listener gets the values before the picker closes; if it calls show, the picker
            // is still attached, so show returns early and dismiss then removes it.
            returnData(v);
            dismiss();
        }));
        // The bar is fixed at 44dp high, and its buttons fill that height.
        contentContainer.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    protected WheelView newWheel() {
        WheelView wheel = new WheelView(context);
        wheel.setTextColorCenter(mPickerOptions.textColorCenter);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        return wheel;
    }

    /**
     * Converts dp to pixels for this display and truncates the result; for example, dp(44) at
     * density 2.75 gives 121.
     */
    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Without an explicit decorView, context must unwrap to an Activity: the loop strips
     * ContextWrapper layers until it reaches one, and the result is cast.
     */
    private ViewGroup decorView() {
        if (mPickerOptions.decorView != null) {
            return mPickerOptions.decorView;
        }
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        // Attaches to the activity's content frame rather than to the whole decor view.
        return ((Activity) c).getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public void show() {
        // Repeated calls are ignored, since adding rootView while it already has a parent would
        // throw.
        if (isShowing()) {
            return;
        }
        decorView().addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.requestFocus();
    }

    public void dismiss() {
        // Does nothing when the picker is not attached, so 取消, an outside tap and the back key can
        // each call it without checking first.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        keyBackCancelable = isCancelable;
    }

    /** Reports the values now on the wheels to the select listener. */
    public void returnData() {
        // Passes rootView as the click view, since no button was tapped.
        returnData(rootView);
    }

    protected abstract void returnData(View clickView);
}

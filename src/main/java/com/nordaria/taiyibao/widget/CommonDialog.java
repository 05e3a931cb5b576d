/*
 * Builds every view in code in onCreate from the fields the chained setters filled, so the setters
 * must be called before the dialog is first shown; calls made after that do not change the screen.
 * The layout is a white rounded column: an optional title, the message, a hairline, then a row of
 * equal-width buttons. Both buttons only call the listener and neither dismisses the dialog, so
 * the listener must do that. The window gets a transparent background and 80% of the screen width.
 */
package com.nordaria.taiyibao.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordaria.utils.StringUtil;

/**
 * 通用提示弹窗：title, message and two buttons (取消 / 确定), or only 确定 when single.
 */
public class CommonDialog extends Dialog {

    private String title;
    private String message;
    /**
     * Used when setNegtive or setPositive is not called.
     */
    private String negtive = "取消";
    private String positive = "确定";
    /**
     * False by default, which gives two buttons.
     */
    private boolean isSingle;
    /**
     * May stay null; the buttons then do nothing when pressed.
     */
    private DialogClickListener listener;

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    /**
     * true drops the negative button and its divider, and the positive button then fills the row.
     */
    public CommonDialog setSignle(boolean single) {
        this.isSingle = single;
        return this;
    }

    public CommonDialog setOnClickBottomListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView below, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // 8dp converted to pixels, so the corner looks the same on every screen density.
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        // When StringUtil.isNotNull rejects the title, no title view is added and the message
        // becomes the top row.
        if (StringUtil.isNotNull(title)) {
            TextView titleTv = text(title, 17, Color.parseColor("#333333"));
            titleTv.setPadding(dp(20), dp(20), dp(20), 0);
            root.addView(titleTv);
        }
        // The message view is always added, even when no message was set.
        TextView messageTv = text(message, 15, Color.parseColor("#666666"));
        messageTv.setPadding(dp(20), dp(20), dp(20), dp(20));
        root.addView(messageTv);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The hairline is 1 raw pixel high, not 1dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (!isSingle) {
            TextView negtiveTv = text(negtive, 16, Color.parseColor("#666666"));
            negtiveTv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNegtiveClick();
                }
            });
            // Width 0 with weight 1 splits the row's free space between the buttons; with two
            // buttons and the 1px divider, each gets half of the width that remains.
            buttons.addView(negtiveTv, new LinearLayout.LayoutParams(0, dp(48), 1));
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
            buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        TextView positiveTv = text(positive, 16, Color.parseColor("#2E7BF6"));
        positiveTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPositiveClick();
            }
        });
        // Weight 1 here makes a single positive button take the whole row.
        buttons.addView(positiveTv, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Transparent so the root's rounded corners show instead of the default dialog frame
            // behind them.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 80% of the screen, truncated; for example, a 1080px-wide screen gives
            // 864px.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float dp) {
        // Converts dp to pixels for the current density and truncates; at density 3, dp(8) gives
        // 24.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }

    public interface DialogClickListener {
        void onNegtiveClick();

        void onPositiveClick();
    }
}

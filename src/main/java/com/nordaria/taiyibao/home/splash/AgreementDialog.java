/*
 * Shows a consent dialog that cannot be cancelled. Its notice text carries two bold, coloured,
 * tappable ranges that open the agreement page for the user-agreement or privacy type. onCreate
 * sets the layout and then calls setupAgreementText to attach the spans and button listeners, and
 * onStart sizes the window to a share of the screen. A button tap dismisses the dialog and updates
 * the basic-version flag in UserDataManager. The positive button also calls App lazyInit. Only
 * after those steps is the optional listener called.
 */
package com.nordaria.taiyibao.home.splash;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordaria.hhm.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.DisplayUtil;

/**
 * 用户确认协议弹窗
 */

public class AgreementDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional callback. When it is null, the buttons still dismiss the dialog and update the
     * flag.
     */
    private OnClickBottomListener listener;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * 设置协议文本及点击跳转
     */
    private void setupAgreementText() {
        // These lookups only succeed after setContentView, so onCreate must call this method after
        // setting the layout.
        Button btnNegative = findViewById(R.id.btn_negative);
        Button btnPositive = findViewById(R.id.btn_positive);
        TextView textView = findViewById(R.id.tv_agreement);

        String fullText = getContext().getString(R.string.agreement_notice);
        SpannableString span = new SpannableString(fullText);

        // 用户协议链接高亮并可点击
        int start4 = fullText.indexOf("《太医保用户");
        // The link covers 11 characters starting at the opening bracket. The agreement_notice
        // string must contain this phrase, or indexOf returns -1 and the range becomes -1 to 10.
        int end4 = start4 + 11;
        applyLinkStyle(span, start4, end4, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementWebActivity.start(getContext(),
                        AgreementWebActivity.TYPE_USER);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The link is marked only by colour and bold, so the default underline from
                // ClickableSpan is turned off.
                ds.setUnderlineText(false);
            }
        });

        // 隐私政策链接高亮并可点击
        int start6 = fullText.indexOf("《太医保隐私");
        // The privacy link covers 9 characters from its bracket, with the same requirement that
        // the phrase exists in the string.
        int end6 = start6 + 9;
        applyLinkStyle(span, start6, end6, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementWebActivity.start(getContext(),
                        AgreementWebActivity.TYPE_PRIVACY);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        });

        textView.setText(span);
        // Without LinkMovementMethod the TextView does not send taps to ClickableSpan.onClick, and
        // the links would be styled but inert.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        btnNegative.setOnClickListener(this);
        btnPositive.setOnClickListener(this);
    }

    /**
     * 对协议文本中指定范围应用高亮样式和点击事件
     */
    private void applyLinkStyle(SpannableString span, int start, int end, ClickableSpan clickSpan) {
        // Colour, bold and click spans all cover the same start-inclusive, end-exclusive range.
        // EXCLUSIVE_EXCLUSIVE keeps them from growing over text inserted at either edge.
        span.setSpan(new ForegroundColorSpan(getContext().getResources()
                .getColor(R.color.colorPrimaryDark)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_negative) {
            // Dismiss is guarded by isShowing, so a tap arriving after the dialog has closed does
            // not dismiss it twice.
            if (isShowing()) dismiss();
            // The flag is written before the listener runs, so a listener that navigates straight
            // away already sees the new version state.
            UserDataManager.setIsBasicVersion(true);
            if (listener != null) {
                listener.onNegativeClick();
            }
        } else if (i == R.id.btn_positive) {
            if (isShowing()) dismiss();
            UserDataManager.setIsBasicVersion(false);
            // Only acceptance triggers App lazyInit. Declining leaves it untouched.
            App.get().lazyInit();
            if (listener != null) {
                listener.onPositiveClick();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        // With back and outside taps both disabled, the two buttons are the only way out of the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setupAgreementText();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null) return;

        WindowManager.LayoutParams params = window.getAttributes();
        // Size comes from the screen dimensions. For example, 1080 by 1920 gives a window of 864
        // by 1440. This runs in onStart, after the layout exists, so these values override the
        // layout's own size.
        params.width = (int) (0.8 * DisplayUtil.getLcdWidth(CoreUtil.getApp()));
        params.height = (int) (0.75 * DisplayUtil.getLcdHeight(CoreUtil.getApp()));
        params.gravity = Gravity.CENTER;

        window.setAttributes(params);
    }

    /**
     * Returns the dialog so the call can be chained onto the constructor before show().
     */
    public AgreementDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.listener = onClickBottomListener;
        return this;
    }

    /**
     * Both methods are called after the dialog is dismissed and the version flag is set.
     */
    public interface OnClickBottomListener {
        /**
         * Positive点击事件
         */
        void onPositiveClick();

        /**
         * Negative点击事件
         */
        void onNegativeClick();
    }
}

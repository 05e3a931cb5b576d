/*
 * A modal agreement dialog that shows the agreement text with its titled section styled as a
 * tappable link, plus an exit button and an agree button. onCreate sets the layout, blocks
 * cancelling by the back key or an outside touch, and only then calls setupContent, because that
 * method looks up views in the layout. Both buttons dismiss the dialog and then notify the
 * optional listener, which setListener attaches before the dialog is shown. onStart resizes the
 * window relative to the screen each time the dialog starts.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.splash.AgreementWebActivity;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.DisplayUtil;

public class AgreementDialog extends Dialog implements View.OnClickListener {

    private TextView contentView;
    private AgreementDialogListener listener;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * The agreement_content string must contain "《太医保" and, after it, a "》". The link span runs
     * from the first "《太医保" to just past the last "》". For text such as "read 《太医保 A》 and 《B》
     * first", the span covers "《太医保 A》 and 《B》".
     */
    private void setupContent() {
        Button exitBtn = (Button) findViewById(R.id.dialog_agreement_exit);
        Button goOnBtn = (Button) findViewById(R.id.dialog_agreement_ok);
        contentView = (TextView) findViewById(R.id.dialog_agreement_content);

        String content = getContext().getString(R.string.agreement_content);
        int index1 = content.indexOf("《太医保");
        // The +1 makes the span's exclusive end fall after the closing bracket, so the bracket
        // itself is styled too.
        int index2 = content.lastIndexOf("》") + 1;
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimaryDark));
        spannableString.setSpan(foregroundColorSpan, index1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, index1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The same range gets a colour, bold style and a click action that opens
        // AgreementWebActivity.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), AgreementWebActivity.class));
            }

            // Because super is not called, the default link colour and underline are never
            // applied, and the ForegroundColorSpan colour set above is what shows.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, index1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would not respond.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        exitBtn.setOnClickListener(this);
        goOnBtn.setOnClickListener(this);
    }

    /**
     * Returns this so it can be chained before show(). A null listener is allowed, and the buttons
     * then only dismiss.
     */
    public AgreementDialog setListener(AgreementDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each button dismisses first and then calls the listener. The isShowing check skips dismiss
     * when the dialog is already gone.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.dialog_agreement_exit) {
            if (isShowing()) {
                dismiss();
            }

            if (listener != null) {
                listener.onExit();
            }

        } else if (i == R.id.dialog_agreement_ok) {
            if (isShowing()) {
                dismiss();
            }

            if (listener != null) {
                listener.onAgree();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        // With both cancel paths off, the dialog closes only through one of the two buttons, so
        // the listener always gets exactly one choice per tap.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setupContent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        // With no window the size is left at the style's default.
        if (null == window) {
            return;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window is 80% of the screen width and 75% of its height. For example, a 1080 by 1920
        // screen gives 864 by 1440.
        layoutParams.width = (int) (0.8 * DisplayUtil.getLcdWidth(CoreUtil.getApp()));
        layoutParams.height = (int) (0.75 * DisplayUtil.getLcdHeight(CoreUtil.getApp()));
        window.setAttributes(layoutParams);
    }

    /**
     * onExit is called after a tap on the exit button and onAgree after a tap on the agree button,
     * each after the dismiss.
     */
    public interface AgreementDialogListener {

        void onExit();

        void onAgree();
    }
}

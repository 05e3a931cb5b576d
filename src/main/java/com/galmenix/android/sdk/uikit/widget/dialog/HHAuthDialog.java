/*
 * Shows a modal authorization prompt whose body is an HTML-formatted string resource and whose two
 * buttons each close the dialog before calling a caller-supplied click listener. The nested
 * Builder collects both listeners, then build creates the dialog, inflates its layout, wires the
 * buttons and fills in the text. The layout must be set before the buttons are wired or the text
 * is set, because both look up views by id inside it. Window size and cancel rules are applied
 * later in onCreate, when the dialog is first shown.
 */
package com.galmenix.android.sdk.uikit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;

import util.HtmlUtils;

public class HHAuthDialog extends Dialog {
    private View.OnClickListener mNextListener;
    private View.OnClickListener mCancelListener;
    private View mContentView;

    public HHAuthDialog(@NonNull Context context) {
        super(context, R.style.HHUI_AuthDialog);
    }

    public static class Builder {
        private Context mContext;
        private View.OnClickListener mCancelListener;
        private View.OnClickListener mNextListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * The order of these steps matters: the layout is set first, so that findViewById in
         * bindListeners and setContentText can find the buttons and text view.
         */
        public HHAuthDialog build() {
            HHAuthDialog dialog = new HHAuthDialog(mContext);
            dialog.setContentView(R.layout.hh_sdk_auth_dialog_layout);
            dialog.bindListeners(mNextListener, mCancelListener);
            dialog.setContentText(HtmlUtils.formatHtml(mContext.getString(R.string.hh_auth_dialog_content)));
            return dialog;
        }

        public Builder setCancelListener(View.OnClickListener cancelListener) {
            mCancelListener = cancelListener;
            return this;
        }

        public Builder setNextListener(View.OnClickListener nextListener) {
            mNextListener = nextListener;
            return this;
        }
    }

    /**
     * A null listener leaves its button with no click handler, so tapping that button neither
     * closes the dialog nor reports back.
     */
    void bindListeners(View.OnClickListener nextListener, View.OnClickListener cancelListener) {
        mCancelListener = cancelListener;
        mNextListener = nextListener;
        if (mCancelListener != null) {
            findViewById(R.id.refuse).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback runs, so the listener sees it
                    // already closed.
                    dismiss();
                    mCancelListener.onClick(v);
                }
            });
        }
        if (mNextListener != null)
            findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    mNextListener.onClick(v);
                }
            });
    }

    void setContentText(Spanned text) {
        TextView tv = findViewById(R.id.content);
        tv.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The decor padding insets the full-width window, giving horizontal and vertical margins
        // taken from the dimension resources.
        if (getWindow() != null) {
            int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.hh_sdk_dialog_margin_h);
            int vPadding = getContext().getResources().getDimensionPixelOffset(R.dimen.hh_sdk_dialog_margin_v);
            getWindow().getDecorView().setPadding(padding, vPadding, padding, vPadding);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        }
        // Back presses and outside touches are both ignored, so a wired button is the only way to
        // close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void setContentView(int layoutResID) {
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(mContentView);
    }
}

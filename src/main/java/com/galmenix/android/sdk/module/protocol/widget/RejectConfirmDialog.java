/*
 * A second-step dialog shown after a rejection. It reuses ProtocolDialog's layout, fills the text
 * with a tip naming both documents, and relabels the two buttons. showConfirm builds and shows it.
 * Since the right button opens a fresh ProtocolDialog with the same result and listener, the two
 * dialogs can alternate until the user agrees or confirms the rejection.
 */
package com.galmenix.android.sdk.module.protocol.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;

/**
 * 拒绝协议时的二次确认对话框。
 * 点击「取消」按拒绝处理：回调 agree(false)；
 * 点击「同意」则退回到协议对话框。
 */
public class RejectConfirmDialog extends HHBaseDialog {

	private final ProtocolResult mResult;

	private final AgreeListener mListener;

	public RejectConfirmDialog(@NonNull Context context, ProtocolResult result, AgreeListener listener) {
		super(context);
		mListener = listener;
		mResult = result;
		setContentView(R.layout.dialog_confirm_protocol);
	}

	private void showProtocolDialog() {
		// A new instance is built each time, because the earlier ProtocolDialog was dismissed
		// before this dialog appeared.
		new ProtocolDialog(getContext(), mResult, mListener).show();
	}

    public static void showConfirm(Context context,
                                   ProtocolResult result,
                                   AgreeListener listener) {
        new RejectConfirmDialog(context, result, listener).show();
    }

    @Override
    public void setupUI(View view) {
        if (view == null) return;
        try {
            TextView contentView = view.findViewById(R.id.content);
            // The tip string is formatted with the two document titles. A null mResult throws
            // here, and the exception is caught, leaving the layout's default text.
            contentView.setText(getContext().getString(R.string.hh_not_agree_tip,
                    mResult.userDoc,
                    mResult.privateDoc));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Button notAgree = view.findViewById(R.id.not_agree);
        Button agree = view.findViewById(R.id.agree);

		// 左「取消」→ 回调拒绝；右「同意」→ 回到协议对话框
		notAgree.setText(R.string.hh_privacy_button_cancel);
        agree.setText(R.string.hh_privacy_button_ok);

		notAgree.setOnClickListener(v -> {
			RejectConfirmDialog.this.dismiss();
			if (mListener != null) {
				mListener.agree(false);
			}
        });
        agree.setOnClickListener(v1 -> {
            RejectConfirmDialog.this.dismiss();
            showProtocolDialog();
        });
    }
}

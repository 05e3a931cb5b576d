/*
 * Shows the updated protocol text and collects the user's answer. The constructor keeps the result
 * and listener and sets the layout. setupUI fills the text, linking each occurrence of the two
 * document titles, and wires both buttons. Agreeing caches the result's version through
 * ProtocolPrefs and reports agree(true). Rejecting closes this dialog and hands the same result
 * and listener to RejectConfirmDialog, which can open a new ProtocolDialog again.
 */
package com.galmenix.android.sdk.module.protocol.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;

import protocol.ProtocolPrefs;

import app.hosts.WebUrls;

/**
 * 协议更新确认对话框：正文中的用户协议与隐私政策标题可点击打开，
 * 底部为「不同意」与「同意」按钮。
 */
public class ProtocolDialog extends HHBaseDialog {

    /**
     * Null is tolerated: showContent then leaves the text unset and onAgree skips caching a
     * version.
     */
    private final ProtocolResult mResult;
	private final AgreeListener mListener;

    public ProtocolDialog(@NonNull Context context,
                          ProtocolResult result,
						  AgreeListener listener) {
        super(context);
        this.mResult = result;
		this.mListener = listener;
        setContentView(R.layout.dialog_confirm_protocol);
	}

    // 同意：缓存版本号，关闭对话框并继续
	private void onAgree() {
        if (mResult != null) {
            ProtocolPrefs.cacheVersion(getContext(), mResult.version);
        }
        // The dialog is dismissed before the listener runs, so the callback always sees it closed.
        dismiss();
		if (mListener != null) {
			mListener.agree(true);
		}
    }

    // 点击「不同意」：关闭并弹出二次确认拒绝对话框
    private void onReject() {
        dismiss();
		RejectConfirmDialog.showConfirm(getContext(), mResult, mListener);
	}

    private void openUserAgreement() {
        String url = WebUrls.user(SdkConfig.getPid());
        SDKRoute.browser(getContext(), url);
	}

    private void openPrivacyPolicy() {
        String defaultUrl = WebUrls.privacy(SdkConfig.getPid());
        // The same privateDoc string that showContent matches as a title is passed here as the
        // URL, with the built-in privacy URL passed as the fallback.
        String url = mResult != null ? mResult.privateDoc : null;
        SDKRoute.browser(getContext(), url, defaultUrl);
	}

    // 在正文中把每处协议标题匹配为可点击 span
	private void applyClickSpans(SpannableStringBuilder ssb, String text, String target, ClickAction action) {
		int color = ContextCompat.getColor(getContext(), R.color.hp_sdk_blue);
        // Callers must pass a non-empty target: with length 0, indexOf would keep returning the
        // same index and the loop would never end, which is why showContent checks for empty
        // titles first.
        int len = target.length();
		int start = text.indexOf(target);
        while (start >= 0) {
			final int linkColor = color;
			ClickableSpan cs = new ClickableSpan() {
				@Override
                public void onClick(@NonNull View widget) {
					if (action != null) {
						action.click();
					}
				}

				@Override
				public void updateDrawState(@NonNull TextPaint ds) {
					super.updateDrawState(ds);
					// The superclass draws the default link style, and only the color is
					// overridden afterwards.
					ds.setColor(linkColor);
				}
			};
            ssb.setSpan(cs, start, start + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes just past the previous match, so matches never overlap; for
            // target "AB" in "ABAB", spans cover 0–2 and 2–4.
            start = text.indexOf(target, start + len);
		}
	}

    private void showContent(TextView contentView) {
        if (contentView == null || mResult == null) return;
		String content = mResult.updateContent;
		String userDoc = mResult.userDoc;
		String privateDoc = mResult.privateDoc;
		// If any of the three strings is missing, the text is shown plain, with no links.
		if (TextUtils.isEmpty(content)
				|| TextUtils.isEmpty(userDoc)
				|| TextUtils.isEmpty(privateDoc)) {
			contentView.setText(content);
			return;
		}
		SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(content);
		// Span positions are taken from content, and they are valid in ssb because ssb holds
		// exactly that text.
		applyClickSpans(ssb, content, userDoc, this::openUserAgreement);
		applyClickSpans(ssb, content, privateDoc, this::openPrivacyPolicy);
		// Without LinkMovementMethod, the TextView would not route touches to the spans' onClick.
		contentView.setMovementMethod(LinkMovementMethod.getInstance());
		contentView.setText(ssb);
	}

    @Override
    public void setupUI(View view) {
        if (view == null) return;
        // A failure while filling the text is caught, so the buttons below still get their
        // listeners.
        try {
            TextView contentView = view.findViewById(R.id.content);
            showContent(contentView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 「不同意」：触发二次确认拒绝对话框
        view.findViewById(R.id.not_agree).setOnClickListener(v -> onReject());
        // 同意按钮
        view.findViewById(R.id.agree).setOnClickListener(v -> onAgree());
    }

	public interface ClickAction {
		void click();
	}
}

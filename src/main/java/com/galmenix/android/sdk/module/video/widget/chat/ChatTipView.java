package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tip over the chat: the call passing to another doctor, a poor network.
 */
public class ChatTipView extends AppCompatTextView {

    /** What the tip of a transfer says. */
    public static class TransferInfo {
        public final String tips;

        public TransferInfo(String tips) {
            this.tips = tips;
        }
    }

    public ChatTipView(Context context) {
        this(context, null);
    }

    public ChatTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public void showTip(String tip) {
        setText(tip);
        setVisibility(tip == null ? GONE : VISIBLE);
    }
}

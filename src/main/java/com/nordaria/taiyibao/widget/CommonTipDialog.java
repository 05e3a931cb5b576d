/*
 * Bottom-sheet notice showing a title and a message, with a single button that only dismisses it.
 * title and message are copied into their TextViews only in initView. Values set through the
 * chained setters after that point do not reach the screen.
 */
package com.nordaria.taiyibao.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordaria.taiyibao.R;

public class CommonTipDialog extends BaseBottomDialog {


    private CharSequence message;

    private String title;

    public CommonTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_tip;
    }

    @Override
    protected void initView() {
        super.initView();
        final TextView titleTv = findViewById(R.id.dialog_common_tip_title);
        final TextView messageTv = findViewById(R.id.dialog_common_tip_message);

        // A null title or message leaves the TextView empty rather than hiding it.
        titleTv.setText(title);

        messageTv.setText(message);

        final View cancelBtn = findViewById(R.id.dialog_common_tip_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public CommonTipDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public CommonTipDialog setTitle(String title) {
        this.title = title;
        return this;
    }
}

/*
 * Centered confirm dialog with a title, message, sub-message, OK and cancel buttons, an optional
 * close icon and an optional "no reminder" checkbox. Callers configure it through chained setters
 * before show. During the first show, onContentReady looks up the views and wires the buttons.
 * show then pushes the stored texts and flags into those views on every call. OK and cancel
 * dismiss before notifying their listeners, passing 1 and 0 as the button argument.
 */
package com.nordaria.taiyibao.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordaria.taiyibao.R;
import com.nordaria.utils.StringUtil;

public class CustomDialog extends BaseDialog {

    private String cancelBtnStr;
    private DialogInterface.OnClickListener cancelListener;
    private CharSequence message;
    private DialogInterface.OnClickListener listener;
    private String okBtnStr;
    private String title;
    private CharSequence subMessage;
    private TextView titleTv;
    private TextView messageTv;
    private TextView messageSubTv;
    private TextView cancelBtn;
    private TextView okBtn;
    private ImageView closeIv;
    private boolean isSingle = false;
    private boolean isShowClose = false;
    private boolean isForce = false;

    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public CustomDialog(@NonNull Context context) {

        super(context, R.style.TipDialogStyle);
        // This value does not last: BaseDialog.onCreate sets cancelable from getCancelOutside, and
        // show sets it again from isForce.
        setCancelable(false);
    }

    private void onCancelClicked(View v) {
        dismiss();
        if (this.cancelListener != null)
            this.cancelListener.onClick(this, 0);
    }

    private void onOkClicked(View v) {
        dismiss();
        if (this.listener != null)
            this.listener.onClick(this, 1);
    }

    /**
     * The close icon only dismisses; neither listener is notified.
     */
    private void onCloseClicked(View v) {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_tip_new;
    }

    @Override
    protected void onContentReady() {
        super.onContentReady();
        this.titleTv = findViewById(R.id.title_tv);
        this.messageTv = findViewById(R.id.message_tv);
        this.messageSubTv = findViewById(R.id.sub_message_tv);
        this.cancelBtn = findViewById(R.id.cancel_btn);
        this.okBtn = findViewById(R.id.ok_btn);
        this.closeIv = findViewById(R.id.close_iv);
        this.cancelBtn.setOnClickListener(v -> onCancelClicked(v));

        this.okBtn.setOnClickListener(v -> onOkClicked(v));

        this.closeIv.setOnClickListener(v -> onCloseClicked(v));


        // The checkbox appears only if setNoReminderListener was called before the first show,
        // because this runs once, when the content is created.
        final CheckBox noReminderCb = findViewById(R.id.no_reminder_cb);
        if (checkedChangeListener != null) {
            noReminderCb.setVisibility(View.VISIBLE);
            noReminderCb.setOnCheckedChangeListener(checkedChangeListener);
        } else {
            noReminderCb.setVisibility(View.GONE);
        }

    }

    /**
     * When true, show makes the dialog non-cancelable, so Back does not close it.
     */
    public CustomDialog force(boolean force) {
        this.isForce = force;
        return this;
    }

    public CustomDialog setCancelBtnStr(String str) {
        this.cancelBtnStr = str;
        return this;
    }

    public CustomDialog setCancelClickListener(DialogInterface.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public CustomDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public CustomDialog setNoReminderListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
        return this;
    }

    public CustomDialog setOkBtnStr(String okBtnStr) {
        this.okBtnStr = okBtnStr;
        return this;
    }

    public CustomDialog setOkClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public CustomDialog setSubMessage(CharSequence subMessage) {
        this.subMessage = subMessage;
        return this;
    }

    public CustomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first call, and that assigns the view fields used below.
        // Touching them before this line on a first show would hit null fields.
        super.show();

        this.closeIv.setVisibility(this.isShowClose ? View.VISIBLE : View.GONE);
        // The cancel button appears only when single was not called and StringUtil.isNull returns
        // false for cancelBtnStr. Otherwise it is hidden and the dialog has one button.
        if (this.isSingle || StringUtil.isNull(this.cancelBtnStr)) {
            this.cancelBtn.setVisibility(View.GONE);
        } else {
            this.cancelBtn.setVisibility(View.VISIBLE);
            this.cancelBtn.setText(this.cancelBtnStr);
        }
        // A null or empty sub-message, and likewise a null or empty title, hides its view.
        if (this.subMessage == null || this.subMessage.length() == 0) {
            this.messageSubTv.setVisibility(View.GONE);
        } else {
            this.messageSubTv.setVisibility(View.VISIBLE);
            this.messageSubTv.setText(this.subMessage);
        }
        if (this.title == null || this.title.isEmpty()) {
            this.titleTv.setVisibility(View.GONE);
        } else {
            this.titleTv.setVisibility(View.VISIBLE);
            this.titleTv.setText(this.title);
        }
        this.messageTv.setText(this.message);
        this.okBtn.setText(this.okBtnStr);
        // These run after onCreate's settings, so they win. A forced dialog ignores Back, and no
        // instance closes on an outside touch, whatever getCancelOutside returns.
        this.setCancelable(!this.isForce);
        this.setCanceledOnTouchOutside(false);
    }

    public CustomDialog showClose() {
        isShowClose = true;
        return this;
    }

    public CustomDialog single() {
        isSingle = true;
        return this;
    }
}

/*
 * Shows a QR code in a centred dialog with a visible countdown, closing itself when the count runs
 * out. The constructor starts a main-thread loop in getQr that ticks once per mLooperTime. On even
 * ticks the loop asks the TVQrRetDC for a new code, and onResult loads it into ivQr through Glide.
 * alert keeps a single instance in the static dialog field. dismiss stops the loop, clears that
 * field and the CallState flag, and notifies the DismissListener.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.controller.ResultListener;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.module.call.CallState;
import com.galmenix.android.sdk.module.video.comment.HHBaseCenterDialog;
import com.galmenix.android.sdk.module.video.widget.chat.qr.TVQrResultData;
import com.galmenix.android.sdk.module.video.widget.chat.qr.TVQrRetDC;
import com.orhanobut.logger.Logger;

import app.media.DisplayUtils;

public class TVFinishDialog extends HHBaseCenterDialog implements ResultListener {
    private TextView tvCountDown;
    private LinearLayout container;
    private ImageView ivQr;
    private TextView tvClose;
    /**
     * Holds the dialog opened by alert so the next alert or closeDialog can dismiss it; dismiss
     * clears it only when it still points at this instance.
     */
    public static TVFinishDialog dialog;

    /**
     * Remaining ticks. It is shown, then checked, then decremented on each tick, so from 30 the
     * dialog closes on the tick where it reads 0.
     */
    private int showTime = 30;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Long mLooperTime = 1000l;
    private TVQrRetDC mDC = null;
    /**
     * Stop flag for the loop: while false, each tick reposts itself. dismiss and a failed alert
     * set it true.
     */
    private boolean isScan = false;

    private DismissListener listener;

    public TVFinishDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.hh_sdk_tv_finish_dialog_layout);
        mDC = new TVQrRetDC(getContext());
        // Polling starts before show. The first tick is only queued on the main looper, and
        // updateCountdownText skips the text view while it is still null.
        startQrPolling();
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        ivQr = findViewById(R.id.hh_iv_tv_qr);
        tvCountDown = findViewById(R.id.hh_tv_tv_qr_countdown);
        container = findViewById(R.id.hh_layout_container);
        tvClose = findViewById(R.id.hh_tv_qr_close);
        bindCloseButton();
        // On a 1920x1080 screen the thirds are 640 and 360, so the QR square is 360 px. The side
        // margins are 128, the top is 21 (21.6 truncated) and the bottom is 28 (28.8 truncated).
        adjustQrSize();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Raised while the dialog is up; dismiss lowers it again.
        CallState.getInstance().setIsTVQrShow(true);
    }

    @Override
    public void onResult(boolean ret, String msg) {
        if (ret) {
            // Reads mDC.mData rather than msg, so it shows whatever result the controller holds on
            // success. A failed result leaves the previous image in place.
            showQrImage(mDC.mData);
        }
    }

    public static TVFinishDialog alert(Context context, DismissListener listener) {
        // Dismisses any dialog still open from an earlier alert before creating a new one.
        closeDialog();
        TVFinishDialog dlg = null;
        try {
            dlg = new TVFinishDialog(context);
            dlg.setListener(listener);
            // closeDialog dismisses only when an owner activity is set, so a dialog built from a
            // non-Activity context is not closed by it.
            if (context instanceof Activity) dlg.setOwnerActivity((Activity) context);
            dlg.show();
            dialog = dlg;
            return dlg;
        } catch (Exception e) {
            Logger.e("RealNameDialog error:" + e.getMessage());
            if (dlg != null) {
                // The constructor has already started polling, so a failure in show must stop the
                // loop before null is returned.
                dlg.isScan = true;
                dlg.mHandler.removeCallbacks(dlg.getQr);
            }
        }
        return null;
    }

    public static void closeDialog() {
        try {
            Dialog alertDialog = dialog;
            // If the dialog is not showing or has no owner, the static reference is kept. Any
            // exception from dismiss is swallowed.
            if (null != alertDialog && alertDialog.isShowing()
                    && alertDialog.getOwnerActivity() != null) {
                alertDialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {

        }

    }


    private void adjustQrSize() {
        int height = DisplayUtils.getScreenHeight(getContext()) / 3;
        int width = DisplayUtils.getScreenWidth(getContext()) / 3;
        int margin = width / 5;
        // Both params objects are changed in place; setLayoutParams is not called here.
        LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) ivQr.getLayoutParams();
        LinearLayout.LayoutParams mainParams = (LinearLayout.LayoutParams) container.getLayoutParams();
        ivParams.height = Math.min(width, height);
        ivParams.width = Math.min(width, height);
        mainParams.leftMargin = mainParams.rightMargin = margin;
        mainParams.topMargin = (int) (height * 0.06);
        mainParams.bottomMargin = (int) (height * 0.08);
    }

    private void bindCloseButton() {
        if (tvClose != null) {
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TVFinishDialog.this.dismiss();
                }
            });
        }

    }

    private void checkCountdownEnd() {
        if (showTime <= 0) {
            isScan = false;
            dismiss();
        }
    }

    private void updateCountdownText() {
        if (tvCountDown != null) {
            String content = String.format(getContext().getString(R.string.hh_tv_qr_countdown), showTime);
            tvCountDown.setText(content);
        }
    }

    private void showQrImage(TVQrResultData data) {
        if (data == null) return;
        if (data.qrCode != null && ivQr != null) {
            try {
                // Prefers the SDK-wide Glide context when one is configured, falling back to the
                // dialog's own context.
                Context mContext = SdkConfig.glideContext;
                if (mContext == null) {
                    mContext = getContext();
                }
                // The current drawable serves as the placeholder, so the old code stays visible
                // until the new one loads. With no disk cache and no animation, each refreshed
                // code is fetched anew and swapped in directly.
                Glide.with(mContext).load(data.qrCode).placeholder(ivQr.getDrawable()).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(ivQr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    // Ticks once per interval: refreshes the QR code every second tick and counts down until dismissal
    private Runnable getQr = new Runnable() {
        @Override
        public void run() {
            if (mDC == null) return;
            // Only even counts fire a request, so from 30 requests go out at 30, 28, …, 0, which
            // is one every two seconds and 16 in all.
            if (showTime % 2 == 0) {
                mDC.getQr(TVFinishDialog.this::onResult);
            }
            updateCountdownText();
            // At showTime 0 the text shows 0, then dismiss sets isScan, so the tick does not
            // repost below.
            checkCountdownEnd();
            showTime--;
            if (!isScan) mHandler.postDelayed(this, mLooperTime);
        }
    };

    private void startQrPolling() {
        mHandler.post(getQr);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isScan = true;
        // isScan stops a running tick from reposting, and removeCallbacks drops one already
        // queued.
        mHandler.removeCallbacks(getQr);
        if (dialog == this) dialog = null;
        CallState.getInstance().setIsTVQrShow(false);
        // Called on every dismiss, whether it comes from countdown end, the close button or
        // closeDialog.
        if (listener != null) listener.onDialogDismiss();
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    public interface DismissListener {
        void onDialogDismiss();
    }
}

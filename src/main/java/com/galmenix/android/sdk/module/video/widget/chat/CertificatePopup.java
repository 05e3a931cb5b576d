/*
 * Shows a full-screen popup that loads a certificate image from a URL with Glide into a zoomable
 * gesture image view, with a status overlay on top. loadCertificate caches the URL and shows the
 * loading state. Glide's listener then either hides the overlay on success or shows a failure text
 * and makes the overlay tap to retry the cached URL. A single tap on the image or the close
 * control (a text button on TV, an image button elsewhere) dismisses the popup. Every dismissal
 * notifies the OnCloseListener and stops the loading animation.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.uikit.widget.HHLoadingView;
import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.orhanobut.logger.Logger;

import app.media.DisplayUtils;

public class CertificatePopup extends PopupWindow {
    private Context mContext;
    private GestureImageView mCertificateImage;
    private OnCloseListener listener;
    private RelativeLayout mStateLayout;
    private TextView mStateTextView;
    private HHLoadingView mLoadingView;
    TextView mCloseText;
    /**
     * Last non-empty URL given to loadCertificate; stays null until then, and retry reloads it.
     */
    private String mCacheUrl;

    /**
     * Called from the overridden dismiss, so it fires on every close path, including a single tap
     * on the image.
     */
    interface OnCloseListener {
        void onClose();
    }

    CertificatePopup(Context context, OnCloseListener l) {
        super(context);
        this.mContext = context;
        this.listener = l;
        // initView binds every view field before the constructor returns; mCloseText is set only
        // on TV.
        initView(context);
    }

    private void bindRetryClick() {
        // The retry listener is attached only once a load has failed, and it stays attached for
        // later loads.
        mStateLayout.setOnClickListener(this::onRetryClick);
    }

    private void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    private void stopLoadingSafely() {
        try {
            if (mLoadingView != null){
                mLoadingView.stop();
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.hh_certificate_layout, null);
        bindViews(v);

        setContentView(v);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Color 0 is fully transparent, so only the inflated layout's own background is drawn.
        setBackgroundDrawable(new ColorDrawable(0));
        // Lets the full-screen window extend past the screen bounds instead of being clipped to
        // them.
        setClippingEnabled(false);
        // Closing while a load is still pending also stops the spinner animation.
        setOnDismissListener(this::stopLoadingSafely);
    }

    private void onRetryClick(View view) {
        if (mCacheUrl != null) {
            loadCertificate(mCacheUrl);
        }
    }

    private void onTvCloseClick(View view) {
        dismissSafely();
    }

    private void onCloseClick(View view) {
        dismissSafely();
    }

    private void showLoadFailed() {
        mStateTextView.setText(R.string.hh_rts_loading_failed);
        // The state layout stays visible with the failure text and only the spinner is hidden, so
        // the whole overlay acts as the retry button.
        mLoadingView.stop();
        mLoadingView.setVisibility(View.GONE);
        bindRetryClick();
    }

    private void showLoadSuccess() {
        Logger.e("load image success");
        mLoadingView.stop();
        // Hiding the whole overlay reveals the loaded image underneath.
        mStateLayout.setVisibility(View.GONE);
    }

    private void bindViews(View v) {
        mCertificateImage = v.findViewById(R.id.hh_doctor_certificate);
        GestureController controller = mCertificateImage.getController();
        controller.setOnGesturesListener(new GestureController.OnGestureListener() {
            @Override
            public void onDown(@NonNull MotionEvent e) {

            }

            @Override
            public void onLongPress(@NonNull MotionEvent e) {

            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                // Calls dismiss directly rather than dismissSafely, so an exception here is not
                // caught, though the close listener is still notified.
                dismiss();
                return false;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                return false;
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                return false;
            }

            @Override
            public void onUpOrCancel(@NonNull MotionEvent e) {

            }
        });
        mLoadingView = v.findViewById(R.id.hh_loading);
        mLoadingView.setSize(DisplayUtils.dp2px(mContext, 16));
        mStateTextView = v.findViewById(R.id.hh_state_text);
        mStateLayout = v.findViewById(R.id.hh_loading_state_layout);

        // Only the TV branch assigns mCloseText; adjustLayoutMargins depends on that.
        if (SdkConfig.isTV()) {
            mCloseText = v.findViewById(R.id.hh_close_certificate);
            mCloseText.setVisibility(View.VISIBLE);
            mCloseText.setOnClickListener(this::onTvCloseClick);
        } else {
            ImageView iv = v.findViewById(R.id.hh_certificate_close);
            iv.setVisibility(View.VISIBLE);
            iv.setOnClickListener(this::onCloseClick);
        }
        adjustLayoutMargins();
    }

    // On TV with orientation 0, margins and padding are scaled to the screen size.
    private void adjustLayoutMargins() {
        int height = DisplayUtils.getScreenHeight(mContext);
        int width = DisplayUtils.getScreenWidth(mContext);

        // Margins are fractions of screen height with truncating integer division: a height of
        // 1080 gives top 32*1080/300 = 115 and bottom 65*1080/300 = 234.
        int imgTopMag = 32 * height / 300;
        int imgBottomMag = 65 * height / 300;
        if (SdkConfig.ORIENTATION != 0) {
            return;
        }

        if (!SdkConfig.isTV()) {
            return;
        }

        // The params are changed in place without setLayoutParams; this runs before initView calls
        // setContentView, so the values apply at the first layout.
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams)mCertificateImage.getLayoutParams();
        imgParams.topMargin = imgTopMag;
        imgParams.bottomMargin = imgBottomMag;

        if (mCloseText == null) {
            return;
        }
        RelativeLayout.LayoutParams tvParams = (RelativeLayout.LayoutParams)mCloseText.getLayoutParams();
        tvParams.bottomMargin = 27 * height / 300;

        // Padding scales with the screen: 1920x1080 gives horizontal 20*1920/512 = 75 and vertical
        // 8*1080/300 = 28, with bottom margin 27*1080/300 = 97.
        int hPadding = 20 * width / 512;
        int vPadding  = 8 * height / 300;
        mCloseText.setPadding(hPadding, vPadding, hPadding, vPadding);
    }

    private void showLoading() {
        mLoadingView.start();
        mLoadingView.setVisibility(View.VISIBLE);
        // The overlay is shown again because a successful load hides it; this matters when loading
        // is re-entered from a retry.
        mStateLayout.setVisibility(View.VISIBLE);
        mStateTextView.setText(R.string.hh_rts_loading_text);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The listener runs after super.dismiss has closed the window.
        if (listener != null)  {
            listener.onClose();
        }
    }

    void loadCertificate(String url) {
        // A null or empty URL changes nothing, including the cached URL.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        mCacheUrl = url;

        showLoading();
        Glide.with(mContext)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        showLoadFailed();
                        // Returning false lets Glide continue its normal handling of the target
                        // after the state is updated; the same holds for the success callback.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        showLoadSuccess();
                        return false;
                    }
                }).into(mCertificateImage);
    }

    void showAt(View view) {
        try {
            // Placed at the origin of the anchor view's window with no gravity. Failures to show
            // are logged instead of thrown.
            showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }
}

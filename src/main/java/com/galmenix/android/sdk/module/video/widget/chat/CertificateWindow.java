/*
 * Shows a full-screen popup with a zoomable certificate image loaded by Glide from a URL, with an
 * overlay that shows a spinner while loading and a failure text that can be tapped to retry. The
 * caller builds it, calls show(parent), then loadImage(url); the load callbacks switch the overlay
 * between the loading, failed and hidden states. The popup closes from a single tap on the image
 * or from a close control, which is a text button on pads and an image button elsewhere, and each
 * of these goes through dismiss(), which notifies the CloseListener.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import sdk.util.logging.Log2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.galmenix.android.sdk.Layouts;
import com.galmenix.android.sdk.StringIds;
import com.galmenix.android.sdk.ViewIds;
import com.galmenix.android.sdk.config.DeviceConfig;
import com.galmenix.android.sdk.uikit.utils.ScreenUtils;
import com.galmenix.android.sdk.uikit.widget.HHLoadingView;
import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.views.GestureImageView;

public class CertificateWindow extends PopupWindow {
    private Context context;
    private HHLoadingView loadingView;
    private TextView stateText;
    private String certificateUrl;
    private GestureImageView imageView;
    private CloseListener listener;
    private RelativeLayout loadingStateLayout;
    /**
     * Only assigned on pads and null on other devices, which is why adjustLayout checks it before
     * use.
     */
    TextView closeText;

    /**
     * Called from the overridden dismiss(), after the popup has closed.
     */
    interface CloseListener {
        void onClose();
    }

    CertificateWindow(Context context, CloseListener listener) {
        super(context);
        // Must be stored before init runs, because initViews and adjustLayout read this field
        // rather than the parameter.
        this.context = context;
        this.listener = listener;
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(Layouts.hh_certificate_layout, null);
        initViews(view);
        setContentView(view);
        // Match-parent size together with showAtLocation at 0,0 in show() makes the popup cover
        // the whole screen.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Focusable so the popup receives key events, such as Back, and outside touches are
        // allowed to dismiss it.
        setOutsideTouchable(true);
        // A color of 0 is fully transparent, so the background drawable adds nothing visible
        // behind the layout.
        setBackgroundDrawable(new ColorDrawable(0));
        // With clipping off the window may extend past the screen edges instead of being pushed
        // inside them.
        setClippingEnabled(false);
        // Stops the spinner animation whenever the popup closes, even in the middle of a load.
        setOnDismissListener(this::hideLoading);
    }

    private void initViews(View view) {
        imageView = view.findViewById(ViewIds.hh_doctor_certificate);
        imageView.getController().setOnGesturesListener(new GestureController.OnGestureListener() {
            @Override
            public void onUp(@NonNull MotionEvent event) {

            }

            @Override
            public void onDown(@NonNull MotionEvent event) {

            }

            @Override
            public void onLongPress(@NonNull MotionEvent event) {

            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent event) {
                return false;
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent event) {
                return false;
            }

            // A confirmed single tap is never the first tap of a double tap, so a double tap on
            // the image does not close the window, while a plain tap does.
            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent event) {
                dismiss();
                return false;
            }
        });
        loadingView = view.findViewById(ViewIds.hh_loading);
        // The spinner size is given in pixels, so 16dp is converted for the current screen
        // density.
        loadingView.setSize(ScreenUtils.dpToPx(context, 16));
        stateText = view.findViewById(ViewIds.hh_state_text);
        loadingStateLayout = (RelativeLayout) view.findViewById(ViewIds.hh_loading_state_layout);
        // Only one of the two close controls is made visible and wired; both call closeWindow.
        if (DeviceConfig.isPad()) {
            closeText = view.findViewById(ViewIds.hh_close_certificate);
            closeText.setVisibility(View.VISIBLE);
            closeText.setOnClickListener(v -> {
                closeWindow();
            });
        } else {
            ImageView closeImage = view.findViewById(ViewIds.hh_certificate_close);
            closeImage.setVisibility(View.VISIBLE);
            closeImage.setOnClickListener(v -> {
                closeWindow();
            });
        }
        adjustLayout();
    }

    /**
     * The margins and padding scale with screen size only for layoutMode 0 on pads. For example,
     * with a width of 1200 and a height of 1920, the image gets a top margin of 1200*32/300 = 128
     * and a bottom margin of 1200*65/300 = 260. The close text gets a bottom margin of 108,
     * horizontal padding of 1920*20/512 = 75 and vertical padding of 32.
     */
    private void adjustLayout() {
        int width = ScreenUtils.getScreenWidth(context);
        int height = ScreenUtils.getScreenHeight(context);
        int leftPadding = width * 32 / 300;
        int verticalPadding = width * 65 / 300;
        if (DeviceConfig.layoutMode == 0 && DeviceConfig.isPad()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.topMargin = leftPadding;
            layoutParams.bottomMargin = verticalPadding;

            if(closeText != null) {
                layoutParams = (RelativeLayout.LayoutParams) closeText.getLayoutParams();
                layoutParams.bottomMargin = width * 27 / 300;
                leftPadding = height * 20 / 512;
                verticalPadding = width * 8 / 300;
                closeText.setPadding(leftPadding, verticalPadding, leftPadding, verticalPadding);
            }
        }
    }

    /**
     * The click listener is bound only after a failure, and it reloads the last URL that was
     * stored.
     */
    private void bindRetryClick() {
        loadingStateLayout.setOnClickListener(v -> {
            if (certificateUrl != null)
                loadImage(certificateUrl);
        });
    }

    private void showLoadSuccess() {
        Log2.d("load image success");
        loadingView.stop();
        // Hiding the whole overlay also makes the retry click unreachable once the image is shown.
        loadingStateLayout.setVisibility(View.GONE);
    }

    /**
     * The overlay stays visible with the failure text and only the spinner is hidden, so the user
     * can tap it to retry.
     */
    private void showLoadFailed() {
        stateText.setText(StringIds.hh_rts_loading_failed);
        loadingView.stop();
        loadingView.setVisibility(View.GONE);
        bindRetryClick();
    }

    private void showLoading() {
        loadingView.start();
        loadingView.setVisibility(View.VISIBLE);
        loadingStateLayout.setVisibility(View.VISIBLE);
        stateText.setText(StringIds.hh_rts_loading_text);
    }

    /**
     * A null or empty URL is ignored and leaves the current overlay state unchanged. The URL is
     * kept so a retry can reload it.
     */
    void loadImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            certificateUrl = url;
            showLoading();
            // Both callbacks return false, so Glide still applies the result to the image view
            // itself.
            Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    showLoadFailed();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    showLoadSuccess();
                    return false;
                }
            }).into(imageView);
        }
    }


    /**
     * Every close path, including the gesture tap and both close controls, ends here, so the
     * listener fires after the window is gone.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null)
            listener.onClose();
    }

    /**
     * Exceptions from showing the window, such as a parent without a valid window, are logged and
     * not passed to the caller.
     */
    void show(View parent) {
        try {
            this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        } catch (Exception e) {
            Log2.d(e.getMessage());
        }
    }

    /**
     * Null-checked because the dismiss listener can run on a popup whose views were never bound.
     */
    private void hideLoading() {
        try {
            if (loadingView != null)
                loadingView.stop();
        } catch (Exception e) {
            Log2.d(e.getMessage());
        }
    }

    /**
     * Exceptions from dismissal are logged, so a click handler never throws.
     */
    private void closeWindow() {
        try {
            dismiss();
        } catch (Exception e) {
            Log2.d(e.getMessage());
        }
    }
}

/*
 * TV variant of the chat controller. It inflates the TV layout into itself, runs the inherited
 * setup, then sizes the QR image from the screen height or a configured dp size. It also fixes
 * text sizes, applies the slogan and, when enabled, loads the company logo as a watermark image.
 * showQrCode reveals the QR image and its tip, and hideExpertCallWidgets hides them along with the
 * job button. The job button shows a certificate whose URL comes from the info provider.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.base.net.UserSession;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.SdkConfig;
import com.orhanobut.logger.Logger;

import app.media.DisplayUtils;

public class TvControllerView extends ChatControllerView {
    ImageView qrImage;
    TextView watermarkText;
    private LinearLayout layoutButtons;
    private ImageView mWaterMarkImage;

    public TvControllerView(@NonNull Context context, ChatControllerCallback callback) {
        super(context, callback);
        initViews();
    }

    @Override
    void onVisibilityChanged(int visibility) {
    }

    @Override
    protected void initViews() {
        // Inflation must come first so that super.initViews and the lookups below find the
        // layout's views.
        View.inflate(getContext(), R.layout.hh_chat_tv_controller_layout, this);
        super.initViews();
        findViewById(R.id.hh_tv_showJob).setOnClickListener(this::onShowJobClick);
        qrImage = findViewById(R.id.iv_qr);
        watermarkText = findViewById(R.id.watermark);
        mWaterMarkImage = findViewById(R.id.hh_watermark_image);
        layoutButtons = findViewById(R.id.photos_layout);
        adjustQrSize();
        refreshTextSizes();
        applySlogan();

        if (SdkConfig.enableTvSlogan) {
            // The logo URL comes from the user session; showWaterMark ignores an empty one.
            showWaterMark(UserSession.getCompanyLogo(getContext()));
        }

    }

    public void hideExpertCallWidgets() {
        // INVISIBLE keeps each widget's space, so the remaining layout does not move.
        if (findViewById(R.id.hh_tv_showJob) != null) {
            findViewById(R.id.hh_tv_showJob).setVisibility(INVISIBLE);
        }

        if (findViewById(R.id.tv_qr_tip) != null) {
            findViewById(R.id.tv_qr_tip).setVisibility(INVISIBLE);
        }

        if (findViewById(R.id.iv_qr) != null) {
            findViewById(R.id.iv_qr).setVisibility(INVISIBLE);
        }
    }

    private void onShowJobClick(View v) {
        loadCertificate();
    }

    private void adjustQrSize() {
        int screenHeight = DisplayUtils.getScreenHeight(getContext());
        // Multiplying before dividing keeps precision: a 1080 px screen gives 1080*90/540 = 180
        // px.
        int qrSize = screenHeight * 90 / 540;
        // Any non-negative configured size replaces the screen-based one, in dp. A negative value
        // keeps the screen-based size.
        if (SdkConfig.tvPhotoQrSize >= 0) {
            qrSize = DisplayUtils.dp2px(getContext(), SdkConfig.tvPhotoQrSize);
        }

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) qrImage.getLayoutParams();
        lp.height = qrSize;
        lp.width = qrSize;
        qrImage.setLayoutParams(lp);

        // A size of 0 collapses the image, so its tip is hidden as well.
        if (SdkConfig.tvPhotoQrSize == 0) {
            if(findViewById(R.id.tv_qr_tip) != null) {
                findViewById(R.id.tv_qr_tip).setVisibility(INVISIBLE);
            }
        }
    }

    private void refreshTextSizes() {
        // Sizes are in sp, the unit setTextSize uses by default. A missing view or one that is not
        // a TextView throws, which skips the remaining sizes and is only logged.
        try {
            ((TextView) findViewById(R.id.time_label)).setTextSize(22);
            ((TextView) findViewById(R.id.hand_up)).setTextSize(22);
            ((TextView) findViewById(R.id.hh_tv_showJob)).setTextSize(18);
            ((TextView) findViewById(R.id.tv_qr_tip)).setTextSize(18);
        } catch (Exception e) {
            Logger.e("refreshTextSize error:" + e.getMessage());
        }
    }

    public void showQrCode(String url) {
        try {
            // Reveals both the image and its tip, so it undoes hideExpertCallWidgets for those
            // two.
            findViewById(R.id.iv_qr).setVisibility(VISIBLE);
            findViewById(R.id.tv_qr_tip).setVisibility(VISIBLE);
            Glide.with(getContext())
                    .asBitmap()
                    .load(url)
                    .apply(new RequestOptions().centerInside())
                    .into(qrImage);
        } catch (Exception e) {
            Logger.e("showQrCode error:" + e.getMessage());
        }
    }

    private void loadCertificate() {
        // The URL is stored in the inherited field before showCertificate runs.
        mCertificateUrl = mInfoProvider.getCertificateUrl();
        showCertificate();
    }

    private void applySlogan() {
        // Uses the same tabletSlogan setting as the tablet view and leaves the layout text when it
        // is empty.
        if (watermarkText != null && !TextUtils.isEmpty(SdkConfig.tabletSlogan)) {
            watermarkText.setText(SdkConfig.tabletSlogan);
        }
    }

    private void showWaterMark(String url) {
        // With an empty URL the watermark image keeps the visibility it has in the layout.
        if (TextUtils.isEmpty(url)) return;
        try {
            if (mWaterMarkImage != null) {
                mWaterMarkImage.setVisibility(VISIBLE);
                Glide.with(getContext())
                        .asBitmap()
                        .load(url)
                        .apply(new RequestOptions().centerInside())
                        .into(mWaterMarkImage);
            }
        } catch (Exception e) {
            Logger.e("showWaterMark  error:" + e.getMessage());
        }
    }
}

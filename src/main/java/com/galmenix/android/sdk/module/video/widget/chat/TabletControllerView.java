/*
 * Tablet variant of the chat controller. It inflates its own layout into itself, runs the
 * inherited setup, then sizes a fixed-density QR panel and applies the configured slogan. Callers
 * can hide the switch and QR areas for expert calls, and showQrCode reveals the panel again and
 * loads the image. The job button loads a certificate URL from the info provider and shows it
 * through the inherited showCertificate.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.SdkConfig;
import com.alexvasilkov.gestures.internal.UnitsUtils;

public class TabletControllerView extends ChatControllerView {
    ImageView qrImage;
    TextView watermarkText;
    LinearLayout photosLayout;

    public TabletControllerView(@NonNull Context context, ChatControllerCallback callback) {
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
        View.inflate(getContext(), R.layout.hh_chat_tablet_controller_layout, this);
        super.initViews();
        findViewById(R.id.showJob).setOnClickListener(this::onShowJobClick);
        qrImage = findViewById(R.id.iv_qr);
        watermarkText = findViewById(R.id.watermark);
        photosLayout = findViewById(R.id.photos_layout);
        adjustQrSize();
        applySlogan();
    }

    public void hideExpertCallWidgets() {
        if (findViewById(R.id.switch_layout) != null) {
            // INVISIBLE rather than GONE keeps the space these widgets take, so the rest of the
            // layout does not shift.
            findViewById(R.id.switch_layout).setVisibility(INVISIBLE);
        }

        if (findViewById(R.id.qr_layout) != null) {
            findViewById(R.id.qr_layout).setVisibility(INVISIBLE);
        }
    }

    private void onShowJobClick(View v) {
        loadCertificate();
    }

    private void adjustQrSize() {
        // 120 dp in pixels; at density 2 this is 240 px. The panel then gets 240 px by 360 px (120
        // dp plus 60 dp) and a 60 px top margin, while the image inside stays a 240 px square.
        int qrSize = (int) UnitsUtils.toPixels(getContext(), 120);
        //调整二维码大小
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) findViewById(R.id.qr_layout).getLayoutParams();
        layoutParams.width = qrSize;
        layoutParams.height = (int) (qrSize + UnitsUtils.toPixels(getContext(), 60));
        layoutParams.topMargin = (int) UnitsUtils.toPixels(getContext(), 30);
        findViewById(R.id.qr_layout).setLayoutParams(layoutParams);


        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) qrImage.getLayoutParams();
        lp.height = qrSize;
        lp.width = qrSize;
        qrImage.setLayoutParams(lp);
    }

    public void showQrCode(String url) {
        // Makes the panel visible again even after hideExpertCallWidgets. Load failures thrown by
        // Glide are ignored.
        findViewById(R.id.qr_layout).setVisibility(VISIBLE);
        try {
            Glide.with(getContext())
                    .asBitmap()
                    .load(url)
                    .apply(new RequestOptions().centerInside())
                    .into(qrImage);
        } catch (Exception e) {
        }
    }

    private void loadCertificate() {
        // The URL is stored in the inherited field before showCertificate runs, so that call shows
        // the latest URL.
        mCertificateUrl = mInfoProvider.getCertificateUrl();
        showCertificate();
    }

    private void applySlogan() {
        // When no slogan is configured, the text from the layout is left as is.
        if (watermarkText != null && !TextUtils.isEmpty(SdkConfig.tabletSlogan)) {
            watermarkText.setText(SdkConfig.tabletSlogan);
        }
    }
}

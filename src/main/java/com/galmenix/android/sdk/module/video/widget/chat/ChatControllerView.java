/*
 * Shows and hides the chat's controls and forwards hang-up taps to a listener that can be set or
 * cleared at any time. It sends the connected, poor-network and transfer messages to one shared
 * tip view, so the latest message replaces the one before and a null message hides it. initViews
 * finds the views, and the layout constructor runs it after inflating; a layout may lack any of
 * these views, so each use checks for null.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;

/**
 * The chat's controls: the hang-up button, the call's time and its tips (connected, poor network,
 * a transfer). Tapping the chat shows or hides them. The tablet's and TV's controls inflate their
 * own layouts and then look up the shared views here.
 */
public class ChatControllerView extends FrameLayout {
    protected final ChatControllerCallback mInfoProvider;
    protected String mCertificateUrl;
    private View mHangup;
    private TextView mTime;
    private ChatTipView mTip;
    private View.OnClickListener mHangupListener;

    /**
     * This constructor inflates nothing; a subclass that uses it must inflate its layout and then
     * call initViews, or every control stays null and its calls do nothing.
     */
    public ChatControllerView(@NonNull Context context, ChatControllerCallback callback) {
        super(context);
        mInfoProvider = callback;
    }

    /** The phone's controls, from their layout. */
    public ChatControllerView(@NonNull Context context, ChatControllerCallback callback, int layoutId) {
        this(context, callback);
        inflate(context, layoutId, this);
        initViews();
    }

    protected void initViews() {
        mHangup = findViewById(R.id.hand_up);
        mTime = findViewById(R.id.time_label);
        mTip = findViewById(R.id.hh_chat_tip);
        // The lambda reads mHangupListener at tap time, so a listener set after initViews, or
        // cleared by releaseUI, takes effect without registering again.
        if (mHangup != null) mHangup.setOnClickListener(v -> {
            if (mHangupListener != null) mHangupListener.onClick(v);
        });
    }

    void onVisibilityChanged(int visibility) {
    }

    public void setHangupClickListener(View.OnClickListener listener) {
        mHangupListener = listener;
    }

    public void switchHangupButton(boolean clickable) {
        if (mHangup != null) mHangup.setEnabled(clickable);
    }

    public void hideControllerView() {
        setControlsVisibility(INVISIBLE);
    }

    public void switchControllerView() {
        // The hang-up button's visibility stands for all the controls; with no hang-up button in
        // the layout, this shows them every time.
        setControlsVisibility(mHangup != null && mHangup.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
    }

    private void setControlsVisibility(int visibility) {
        if (mHangup != null) mHangup.setVisibility(visibility);
        if (mTime != null) mTime.setVisibility(visibility);
        // The hook runs after the shared views change; it is package-private, so only subclasses
        // in this package can override it.
        onVisibilityChanged(visibility);
    }

    public void showRecords(int count, View.OnClickListener click) {
        // Looked up on each call because initViews does not keep this view; a layout without it
        // makes the call do nothing.
        TextView records = findViewById(R.id.hh_chat_records);
        if (records == null) return;
        records.setVisibility(VISIBLE);
        records.setText(getContext().getString(R.string.hh_record_button, count));
        records.setOnClickListener(click);
    }

    public void updateVideoTime(String time) {
        if (mTime != null) mTime.setText(time);
    }

    public void connectTip(boolean connected) {
        showTip(connected ? getContext().getString(R.string.hh_video_connected) : null);
    }

    public void showNetErrorTip(boolean show) {
        // Hiding clears the one shared tip view, so it also removes a connected or transfer tip
        // that is still showing.
        showTip(show ? getContext().getString(R.string.hh_video_net_poor) : null);
    }

    public void startTransferUI(ChatTipView.TransferInfo info) {
        showTip(info == null ? null : info.tips);
    }

    public void cancelTransfer() {
        showTip(null);
    }

    private void showTip(String tip) {
        if (mTip != null) mTip.showTip(tip);
    }

    /** The doctor's certificate (mCertificateUrl), full screen. */
    protected void showCertificate() {
        if (mCertificateUrl == null) return;
        CertificatePopup popup = new CertificatePopup(getContext(), null);
        popup.loadCertificate(mCertificateUrl);
        popup.showAt(this);
    }

    public void releaseUI() {
        mHangupListener = null;
    }
}

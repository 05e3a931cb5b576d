/*
 * Builds the calling content in code as one vertical column. The column holds the photo loaded
 * with Glide, the doctor's name and rating lines when there is call info, a tips line, a cancel
 * button and a refuse/accept row. isIncoming decides which button group shows: initBundle sets it
 * from the source argument and updateWhenMulti clears it. Button clicks go to the inherited
 * listener, except cancel, which goes to the multi-party handler once one is set.
 */
package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.video.VideoBundles;

/**
 * The calling screen's content while a doctor is called: the doctor's photo, name and record,
 * the call's tips and a cancel button; for a call that comes in (the doctor's, or an invitation
 * to a multi-party call), answer and refuse instead. A multi-party call waiting for its doctor
 * keeps only cancel, which then cancels the whole call.
 */
public class CallingViewModel extends CallViewModel {
    private final HHCallInfo mInfo;
    private TextView mTips;
    private Button mCancel;
    private View mAnswer;
    private boolean isIncoming;
    private View.OnClickListener mMultiCancel;

    CallingViewModel(Context context, HHCallInfo info) {
        super(context);
        mInfo = info;
    }

    @Override
    public View getCallingContent() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView photo = new ImageView(mContext);
        root.addView(photo);
        // With no call info the load has a null source, so only the placeholder shows.
        Glide.with(mContext).load(mInfo != null ? mInfo.photoUrl : null).placeholder(defaultLoading()).into(photo);
        if (mInfo != null) {
            root.addView(text(mInfo.doctorName));
            root.addView(text(mInfo.rateAndWorkYear));
        }
        mTips = text(null);
        root.addView(mTips);
        // A multi-party handler, once set, replaces the normal cancel. Otherwise the listener gets
        // a fixed reason text.
        mCancel = button(mContext.getString(R.string.hh_video_cancel), v -> {
            if (mMultiCancel != null) mMultiCancel.onClick(v);
            else if (mListener != null) mListener.onCancelClick("用户取消呼叫");
        });
        LinearLayout answer = new LinearLayout(mContext);
        answer.addView(button(mContext.getString(R.string.hh_video_refuse), v -> {
            if (mListener != null) mListener.onRefuseClick();
        }));
        answer.addView(button(mContext.getString(R.string.hh_video_accept), v -> {
            if (mListener != null) mListener.onAcceptClick();
        }));
        mAnswer = answer;
        root.addView(mCancel);
        root.addView(answer);
        // Applies the role already known, since initBundle may have run before the views existed.
        showButtons();
        return root;
    }

    private void showButtons() {
        // Before getCallingContent builds the views, only the flag is kept; getCallingContent
        // applies it later.
        if (mCancel == null) return;
        mCancel.setVisibility(isIncoming ? View.GONE : View.VISIBLE);
        mAnswer.setVisibility(isIncoming ? View.VISIBLE : View.GONE);
    }

    private TextView text(String value) {
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setText(value);
        return view;
    }

    private Button button(String text, View.OnClickListener click) {
        Button button = new Button(mContext);
        button.setText(text);
        button.setOnClickListener(click);
        return button;
    }

    /** A multi-party call answered, waiting for its doctor to join. */
    public void updateWhenMulti() {
        isIncoming = false;
        // The visibility change is posted to the button's queue so it runs on the UI thread; the
        // tip is set directly.
        if (mCancel != null) mCancel.post(this::showButtons);
        updateTips(mContext.getString(R.string.hh_av_waiting_accept));
    }

    /** Cancel then cancels the multi-party call. */
    public void addMultiCancelClick(View.OnClickListener listener) {
        mMultiCancel = listener;
    }

    @Override
    public void updateTips(String tips) {
        // Until the content is built there is no tips view, and the text is dropped.
        if (mTips != null) mTips.setText(tips);
    }

    @Override
    public void initBundle(Bundle bundle) {
        // Source 1 means the call came in, so answer and refuse show; a null bundle or any other
        // source shows cancel.
        isIncoming = bundle != null && bundle.getInt(VideoBundles.SOURCE) == 1;
        showButtons();
    }

    @Override
    public ImageView getDoctorAdView() {
        return null;
    }

    @Override
    public void stopUI() {
    }

    @Override
    public void release() {
        // Release only calls clearListener, and stopUI does nothing for this content.
        clearListener();
    }
}

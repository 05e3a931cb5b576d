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
import com.galmenix.android.sdk.model.HHCallInfo;

/**
 * The calling screen's content while a doctor is called: the doctor's photo, name and record,
 * the call's tips and a cancel button.
 */
class DefaultCallModel extends CallViewModel {
    private final HHCallInfo mInfo;
    private TextView mTips;

    DefaultCallModel(Context context, HHCallInfo info, int callMode) {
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
        Glide.with(mContext).load(mInfo != null ? mInfo.photoUrl : null).placeholder(defaultLoading()).into(photo);
        if (mInfo != null) {
            root.addView(text(mInfo.doctorName));
            root.addView(text(mInfo.rateAndWorkYear));
        }
        mTips = text(null);
        root.addView(mTips);
        Button cancel = new Button(mContext);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            if (mListener != null) mListener.onCancelClick("用户取消呼叫");
        });
        root.addView(cancel);
        return root;
    }

    private TextView text(String value) {
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setText(value);
        return view;
    }

    @Override
    public void updateTips(String tips) {
        if (mTips != null) mTips.setText(tips);
    }

    @Override
    public void initBundle(Bundle bundle) {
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
        clearListener();
    }
}

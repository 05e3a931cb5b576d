/*
 * Calling screen for doctors with the expert service type: it builds an ExpertCallView on demand,
 * fills in the doctor's name and photo, starts the view's wait state and forwards accept and
 * refuse taps to the shared listener. stopUI and release both stop the wait, and release also
 * drops the listener. It has no ad view and ignores tips, so setCallingBackground does nothing
 * here.
 */
package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.video.widget.calling.ExpertCallView;
import com.orhanobut.logger.Logger;

import app.media.DeviceUtils;
import app.media.ViewHelper;

public class ExpertCallModel extends CallViewModel {
    private HHCallInfo mExpertInfo;
    private ExpertCallView mExpertView;

    ExpertCallModel(Context context, HHCallInfo expertInfo){
        super(context);
        mExpertInfo = expertInfo;
    }

    @Override
    public void initBundle(Bundle bundle) {
        //no-ops to override
    }

    @Override
    public ImageView getDoctorAdView() {
        return null;
    }

    @Override
    public void updateTips(String tips) {
        //ignored
    }

    @Override
    public void stopUI() {
        if (mExpertView != null){
            mExpertView.stopWait();
        }
    }

    @Override
    public void release() {
        clearListener();
        if (mExpertView != null){
            mExpertView.stopWait();
        }
    }

    /**
     * Requires mExpertView to exist, so it is only called from getCallingContent; any exception is
     * logged and the rest of the setup, including startWait, is skipped.
     */
    private void setupExpertView(){
        try {
            mExpertView.addAcceptClick(v -> onAcceptClicked(v));
            mExpertView.addRefuseClick(v -> onRefuseClicked(v));
            if (mExpertInfo != null){
                TextView expertName = mExpertView.getExpertName();
                if (expertName != null && !TextUtils.isEmpty(mExpertInfo.doctorName)){
                    expertName.setText(mExpertInfo.doctorName);
                }
                ImageView expertIcon = mExpertView.getExpertIcon();
                if (expertIcon != null){
                    // On a tablet in landscape the icon is centered inside its bounds instead of
                    // keeping its set scale type; the placeholder shows while the photo loads.
                    if (DeviceUtils.isTablet(mContext) &&
                            mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                        expertIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                    Glide.with(mContext).load(mExpertInfo.photoUrl)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.hh_chat_default_icon))
                            .into(expertIcon);
                }
            }
            mExpertView.startWait();
        }catch (Exception e){
            Logger.e(e.getMessage());
        }
    }

    private void onAcceptClicked(View v) {
        // Taps that ViewHelper.isFastClick reports as too quick are dropped so one accept is not
        // sent twice.
        if (ViewHelper.isFastClick()) return;

        if (mListener != null){
            mListener.onAcceptClick();
        }
    }

    private void onRefuseClicked(View v) {
        if (ViewHelper.isFastClick()) return;

        if (mListener != null){
            mListener.onRefuseClick();
        }
    }

    @Override
    public View getCallingContent() {
        mExpertView = new ExpertCallView(mContext);
        setupExpertView();
        return mExpertView;
    }
}

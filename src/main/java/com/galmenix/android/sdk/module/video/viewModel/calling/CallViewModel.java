/*
 * Base for the calling-screen view models: the static get factory picks a subclass from the doctor
 * info, call mode and queuing flag, and each subclass supplies the content view, tips and cleanup.
 * A single Listener, set through addListener, receives the user's flash, camera, accept, refuse,
 * cancel and change-doctor actions, and clearListener drops it. Shared helpers load a remote
 * background into the subclass's ad view on large screens and show the non-cancelable cancel and
 * change-doctor dialogs that report back to the listener.
 */
package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.video.widget.calling.CallingView;
import com.orhanobut.logger.Logger;

import app.media.DeviceUtils;
import app.remoteconfig.RemoteConfigCache;

public abstract class CallViewModel implements CallingView.CallingContentProvider {
    public interface Listener{
        boolean onSwitchFlashClick(boolean flashState);
        void onSwitchCameraClick();
        void onAcceptClick();
        void onRefuseClick();
        void onCancelClick(String cancelText);
        void onChangeDoctor();
    }

    protected Listener mListener;
    protected Context mContext;

    public CallViewModel(Context context){
        mContext = context;
    }

    /**
     * Turns doctor info into an HHCallInfo with name, photo URL and a joined years/rating line,
     * and null input gives an empty HHCallInfo. Example: workyear "5" and rate "98%" give "从业5年 |
     * 好评率98%", while with only a rate no separator is added.
     */
    private static HHCallInfo buildCallInfo(HHDoctorInfo doctorInfo){
        HHCallInfo callInfo = new HHCallInfo();
        if (doctorInfo != null){
            callInfo.doctorName = doctorInfo.name;
            callInfo.photoUrl = doctorInfo.photourl;
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(doctorInfo.workyear)){
                sb.append(String.format("从业%s年", doctorInfo.workyear));
            }
            if (!TextUtils.isEmpty(doctorInfo.rate)){
                if (!TextUtils.isEmpty(sb)){
                    sb.append(" | ");
                }
                sb.append(String.format("好评率%s", doctorInfo.rate));
            }
            callInfo.rateAndWorkYear = sb.toString();
        }
        return callInfo;
    }

    /**
     * Checks run in a fixed order and the first match wins: mode 3 comes before the null check and
     * so works even without doctor info, then null info, then the serviceTypeStatus match, then
     * the queuing flag, and DefaultCallModel takes the rest.
     */
    public static CallViewModel get(Context context, HHDoctorInfo doctorInfo, int callMode,
                                    boolean isQueuing){
        Logger.i("getCallVM doctorInfo - " + doctorInfo);
        // health management call
        if (callMode == 3){
            return new HealthCallModel(context, buildCallInfo(doctorInfo));
        }
        if (doctorInfo == null){
            return new EmptyCallModel(context);
        }
        Logger.i("getCallVM doctorInfo - workyear" + doctorInfo.workyear);
        Logger.i("getCallVM doctorInfo - rate" + doctorInfo.rate);
        if (TextUtils.equals(doctorInfo.serviceTypeStatus, "zhuanke")){
            return new ExpertCallModel(context, buildCallInfo(doctorInfo));
        }
        if (isQueuing){
            return new WaitingRoomPresenter(context, buildCallInfo(doctorInfo));
        }

        return new DefaultCallModel(context, buildCallInfo(doctorInfo), callMode);
    }

    /**
     * Does nothing unless the subclass returns an ad view and the screen is large; the image URL
     * comes from the remote config cache.
     */
    public void setCallingBackground(){
        try {
            final ImageView doctorAdView = getDoctorAdView();
            if (doctorAdView == null) return;
            if (!SdkConfig.isLargeScreen()) return;

            final String videoBg = RemoteConfigCache.getVideoBackground();

            // submit() loads without a view target, so the listener applies the drawable itself,
            // posting to the view so setBackground runs on its UI thread; returning false leaves
            // Glide's normal handling in place.
            Glide.with(mContext).load(videoBg)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (doctorAdView != null){
                                doctorAdView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        doctorAdView.setBackground(resource);
                                    }
                                });
                            }
                            return false;
                        }
                    })
            .submit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public abstract View getCallingContent();
    public abstract void updateTips(String tips);
    public abstract void initBundle(Bundle bundle);
    public abstract ImageView getDoctorAdView();
    public abstract void stopUI();
    public abstract void release();

    /**
     * Replaces any earlier listener and returns this so the call can be chained after get.
     */
    public CallViewModel addListener(Listener listener){
        mListener = listener;
        return this;
    }

    /**
     * Chooses the tablet or phone loading drawable from DeviceUtils.isTablet.
     */
    public int defaultLoading() {
        return DeviceUtils.isTablet(mContext) ? R.drawable.hp_call_default_loading_for_pad : R.drawable.hp_call_default_loading;
    }

    /**
     * The listener may be null after clearListener, and the click is then ignored.
     */
    private void handleCancelDoctor(DialogInterface dialog, int which) {
        if(mListener != null) {
            mListener.onCancelClick("用户候诊室取消等待");
        }
    }

    private static void dismissCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void handleChangeDoctor(DialogInterface dialog, int which) {
        if(mListener != null) {
            mListener.onChangeDoctor();
        }
    }

    private static void dismissChangeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The dialog can't be dismissed by back or an outside touch; the negative button reports the
     * cancel to the listener with a fixed reason text, and the positive button only closes it.
     */
    protected void showCancelDoctorDialog() {
        new AlertDialog.Builder(mContext)
                .setMessage(R.string.hh_waiting_cancel_doctor_tips)
                .setNegativeButton(R.string.hh_waiting_cancel_doctor_submit, (dialog, which) -> CallViewModel.this.handleCancelDoctor(dialog, which))
                .setPositiveButton(R.string.hh_waiting_cancel_doctor_cancle, (dialog, which) -> CallViewModel.dismissCancelDialog(dialog, which))
                .setCancelable(false)
                .show();
    }

    /**
     * Same layout as the cancel dialog, but the negative button asks the listener to change
     * doctor.
     */
    protected void showChangeDoctorDialog() {
        new AlertDialog.Builder(mContext)
                .setMessage(R.string.hh_waiting_change_doctor_tips)
                .setNegativeButton(R.string.hh_waiting_change_doctor_submit, (dialog, which) -> CallViewModel.this.handleChangeDoctor(dialog, which))
                .setPositiveButton(R.string.hh_waiting_change_doctor_cancle, (dialog, which) -> CallViewModel.dismissChangeDialog(dialog, which))
                .setCancelable(false)
                .show();
    }

    protected void clearListener(){
        mListener = null;
    }
}

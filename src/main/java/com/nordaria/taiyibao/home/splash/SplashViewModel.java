/*
 * Decides what the app shows after launch. initData checks the saved "showPrivacyPolicy" flag: on
 * first run it shows AgreementDialog, and either button saves the flag and moves on to
 * showSplashImage. If "shouldShowClient" is saved as true, showSplashImage loads the saved image
 * and starts a three-second timer; otherwise it navigates at once. navigateNext opens the basic
 * home when the basic-version flag is set, or else the home or login screen depending on the saved
 * "isLogin" flag, finishing the splash activity in every case. The skip text cancels the timer and
 * navigates early, and onDestroy disposes the timer.
 */
package com.nordaria.taiyibao.home.splash;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nordaria.hhm.R;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.comm.UrlRemote;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.databinding.ActivitySplashBinding;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.home.basic.HomeBasicActivity;
import com.nordaria.taiyibao.login.LoginActivity;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.utils.PKLogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 启动闪屏页面ViewModel
 * <p>
 * 处理延时跳过逻辑：展示闪屏图 + 倒计时后进入主页。
 */

public class SplashViewModel extends BaseViewModel<SplashActivity, ActivitySplashBinding> {

    /**
     * 倒计时订阅对象
     */
    private Disposable timerSubscribe;

    public SplashViewModel(SplashActivity context, ActivitySplashBinding binding) {
        super(context, binding);
    }

    /**
     * 展示隐私协议弹窗，任一按钮点击后记录已展示并继续展示闪屏图或直接跳转
     */
    private void showAgreementDialog() {
        // Both callbacks do the same thing here. The choice only matters through the version flag
        // that AgreementDialog sets before calling back.
        AgreementDialog dialog = new AgreementDialog(context)
                .setOnClickBottomListener(new AgreementDialog.OnClickBottomListener() {
                    @Override
                    public void onNegativeClick() {
                        // The flag is saved whichever button is pressed, so the dialog appears
                        // only until one of its buttons is tapped.
                        SpUtil.setParam(context, "showPrivacyPolicy", true);
                        showSplashImage();
                    }

                    @Override
                    public void onPositiveClick() {
                        SpUtil.setParam(context, "showPrivacyPolicy", true);
                        showSplashImage();
                    }
                });
        dialog.show();
    }

    /**
     * 展示启动图；无图时直接跳转
     */
    private void showSplashImage() {
        // When the flag is missing it defaults to false, which skips the image and navigates
        // immediately.
        boolean shouldShowClient = (boolean) SpUtil.getParam(context, "shouldShowClient", false);

        if (shouldShowClient) {
            String clientImage = (String) SpUtil.getParam(context, "clientImage", "");
            Glide.with(context)
                    .load(UrlRemote.URL_IMAGE + clientImage)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Even when loading fails, the skip text is shown so the user can
                            // leave before the timer ends.
                            binding.tvPassClient.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onResourceReady(Drawable resource,
                                                    Transition<? super Drawable> transition) {
                            binding.ivSplash.setImageDrawable(resource);
                            // The skip text only appears once loading finishes one way or the
                            // other.
                            binding.tvPassClient.setVisibility(View.VISIBLE);
                        }
                    });
            // The timer starts as soon as the load is requested, not when the image arrives. A
            // slow load therefore shortens how long the image stays on screen.
            startCountdown(true);
        } else {
            startCountdown(false);
        }
    }

    /**
     * 设置倒计时跳转
     *
     * @param shouldShowClient 是否展示了广告图
     */
    private void startCountdown(boolean shouldShowClient) {
        // Without an image there is nothing to wait for, so no timer is created and timerSubscribe
        // stays null.
        if (!shouldShowClient) {
            navigateNext();
            return;
        }

        // Emits once after three seconds. The result is observed on the main thread because
        // navigateNext starts activities. The disposable is kept so the skip tap and onDestroy can
        // cancel it.
        timerSubscribe = Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimerTick, SplashViewModel::logTimerError);
    }

    /**
     * The emitted value is ignored; only the fact that the timer fired matters.
     */
    private void onTimerTick(Long aLong) throws Exception {
        navigateNext();
    }

    private static void logTimerError(Throwable throwable) throws Exception {
        // Errors are only logged, and this path does not call navigateNext.
        PKLogUtil.e("SplashViewModel", "倒计时exeption: ", throwable);
    }

    /**
     * 根据设备模式跳转至对应首页或登录页
     */
    private void navigateNext() {
        // Basic mode goes straight to the basic home page without checking the login state.
        if (UserDataManager.isBasicVersion) {
            HomeBasicActivity.start(context);
            context.finish();
            return;
        }

        // A missing login flag counts as logged out, which sends the user to one-click login.
        boolean isLogin = (boolean) SpUtil.getParam(context, "isLogin", false);
        if (isLogin) {
            context.intentActivity(HomeActivity.class);
            context.finish();
        } else {
            LoginActivity.startOneClick(context);
            context.finish();
        }
    }

    /**
     * 该页无需请求网络
     */
    @Override
    public void requestNet() {
        /* 启动页无网络请求，仅展示隐私协议与闪屏图 */
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        boolean showPrivacyPolicy = (boolean) SpUtil.getParam(context, "showPrivacyPolicy", false);

        if (showPrivacyPolicy) {
            showSplashImage();
        } else {
            showAgreementDialog();
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_pass_client) {
            // Skip only acts while a timer is pending. When no timer was created or it is already
            // disposed, the tap does nothing.
            if (timerSubscribe == null || timerSubscribe.isDisposed()) {
                return;
            }
            // Disposing before navigating stops the timer from calling navigateNext a second time.
            timerSubscribe.dispose();
            navigateNext();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a pending timer so it cannot start another activity after this one is destroyed.
        if (timerSubscribe != null) {
            timerSubscribe.dispose();
            timerSubscribe = null;
        }
        super.onDestroy();
    }
}

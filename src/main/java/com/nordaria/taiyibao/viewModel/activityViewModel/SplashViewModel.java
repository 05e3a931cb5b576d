/*
 * Launch screen that requires agreement to the privacy terms on first use, then routes to home or
 * login. When no acceptance is saved, initData shows an agreement dialog: agreeing saves
 * "showPrivacyPolicy", initializes several SDKs and continues to the client splash, while exiting
 * closes all activities. The client splash can show a stored image and then waits 3 seconds. After
 * that, navigateNext chooses HomeActivity or LoginActivity from the saved "isLogin" flag, and the
 * skip view can navigate sooner. The timer subscription is kept so onDestroy can cancel it.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.igexin.sdk.PushManager;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.ActivitySplashBinding;
import com.nordaria.taiyibao.service.PushService;
import com.nordaria.taiyibao.service.PushServiceHelper;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.view.activity.HomeActivity;
import com.nordaria.taiyibao.view.activity.LoginActivity;
import com.nordaria.taiyibao.view.activity.SplashActivity;
import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.PKLogUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SplashViewModel extends BaseViewModel<SplashActivity, ActivitySplashBinding> {

    /**
     * Set only when the 3-second timer is scheduled; unsubscribing it in onDestroy keeps
     * navigateNext from running after the screen is gone.
     */
    private Subscription subscription;

    public SplashViewModel(SplashActivity context,
                           ActivitySplashBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle bundle) {
        // onAgree saves this flag, so later launches skip the agreement dialog and the SDK setup
        // done in onAgree.
        if ((boolean) SpUtil.getParam(context, "showPrivacyPolicy", false)) {
            showClientSplash();
        } else {
            showAgreement();
        }
    }

    @Override
    public void requestNet() {

    }

    @Override
    public void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    public void onPassClick(View view) {
        // Only the skip view's id triggers navigation from this handler.
        if (view.getId() == R.id.tv_pass_client) {
            navigateNext();
        }
    }

    private void showAgreement() {
        AgreementDialog agreementDialog = new AgreementDialog(context);
        agreementDialog.setListener(new AgreementDialog.AgreementDialogListener() {
            @Override
            public void onAgree() {
                // The flag is written before the SDK setup calls, and this setup runs in this
                // class only on the launch where the user agrees.
                SpUtil.setParam(context, "showPrivacyPolicy", true);
                //SDK初始化
                App.get().initHhmSdk();
                //地图初始化
                SDKInitializer.initialize(CoreUtil.getApp());
                //个推初始化
                PushManager.getInstance().initialize(context, PushServiceHelper.class);
                //注册
                PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), PushService.class);
                showClientSplash();
            }

            @Override
            public void onExit() {
                // Declining closes every activity instead of continuing without agreement.
                context.finishAll();
            }
        });
        agreementDialog.show();
    }

    private void scheduleNavigation(boolean signal) {
        // Passing false navigates at once; passing true waits 3 seconds on a timer whose result is
        // delivered on the main thread. A timer error is only logged.
        if (!signal) {
            navigateNext();
            return;
        }
        subscription = Observable.timer(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                               @Override
                               public void call(Long aLong) {
                                   navigateNext();
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   PKLogUtil.e("SplashViewModel", "倒计时exeption: ", throwable);
                               }
                           }

                );
    }

    private void showClientSplash() {
        // The flag and the image path are read through SpUtil with defaults of false and empty, so
        // with nothing stored the splash navigates immediately.
        boolean shouldShowClient = (boolean) SpUtil.getParam(context, "shouldShowClient", false);
        if (shouldShowClient) {
            final String clientImage = (String) SpUtil.getParam(context, "clientImage", "");
            // The stored path is appended to a fixed base address. The skip view becomes visible
            // only once Glide reports success or failure, while the 3-second timer starts
            // regardless.
            Glide.with(context)
                    .load("https://www.health-portal.example/" + clientImage)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            binding.ivClient.setImageDrawable(resource);
                            binding.tvPassClient.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            binding.tvPassClient.setVisibility(View.VISIBLE);
                        }
                    });
            scheduleNavigation(true);
        } else {
            scheduleNavigation(false);
        }
    }

    private void navigateNext() {
        // The default of false means a missing login flag routes to the login screen.
        boolean isLogin = (boolean) SpUtil.getParam(context, "isLogin", false);
        if (isLogin) {
            context.intentActivity(HomeActivity.class);
        } else {
            context.intentActivity(LoginActivity.class);
        }
        // Finishing the splash keeps back navigation from returning to it.
        context.finish();
    }

}

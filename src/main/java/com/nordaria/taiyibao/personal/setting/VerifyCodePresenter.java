/*
 * Checks a phone number, then asks the server over RxJava to send either a text or a voice
 * verification code, reporting progress to a VerifyCodeView. Each request runs on the io scheduler
 * and delivers its result on the main thread, where the view's loading indicator is hidden again
 * after success or error. When a text code succeeds, a one-second interval drives a countdown from
 * 60 to 0 on the view. The single intervalSubscription field holds that interval, so a new send or
 * a call to destroy disposes the previous one first.
 */
package com.nordaria.taiyibao.personal.setting;

import android.content.Context;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.PatternUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 验证码的实现类
 */
public class VerifyCodePresenter {
    /**
     * May be null; every call into the view is guarded, so the presenter still runs without a
     * view.
     */
    private final VerifyCodeView codeView;
    /**
     * The countdown ticker. It is set in the text-code onNext and reset to null by
     * disposeCountdown.
     */
    private Disposable intervalSubscription;

    public VerifyCodePresenter(VerifyCodeView codeView) {
        this.codeView = codeView;
    }

    /**
     * Shows a toast and returns false for an empty or malformed number, so both send methods stop
     * before showing loading or sending a request.
     */
    private boolean validatePhone(String phone) {
        if (StringUtil.isNull(phone)) {
            ToastUtil.show("请输入手机号");
            return false;
        }
        if (!PatternUtil.isMobile(phone)) {
            ToastUtil.show("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 取消倒计时
     */
    private void disposeCountdown() {
        // The isDisposed guard makes repeated calls harmless, for example destroy after the error
        // path has already disposed the ticker.
        if (intervalSubscription != null && !intervalSubscription.isDisposed()) {
            PKLogUtil.d("VerifyCodePresenter", "unsubscribe");
            intervalSubscription.dispose();
            intervalSubscription = null;
        }
    }

    /**
     * Stops the ticker so that no further countDown calls reach the view after its owner is
     * finished.
     */
    public void destroy() {
        disposeCountdown();
    }

    /**
     * 发送验证码
     */
    public void sendCode(Context context, String phone) {
        if (!validatePhone(phone)) {
            return;
        }
        if (codeView != null) {
            codeView.showLoading();
        }
        // The send runs on an io thread and the callbacks arrive on the main thread, where the
        // view and the toasts are updated.
        RequestHelper.getRxRequest().sendMsg(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ErrorResponse>(context) {

                    /**
                     * 定时间隔 1秒
                     */
                    private void onIntervalTick(Long aLong) throws Exception {
                        // Ticks start at 0 one second after subscribing: tick 0 shows 60, tick 59
                        // shows 1 and tick 60 shows 0. Later ticks are ignored.
                        if (aLong > 60) {
                            return;
                        }
                        if (codeView != null) {
                            codeView.countDown((int) (60 - aLong));
                        }
                    }

                    // Sets the view to 0 so the countdown display ends, then drops the ticker and
                    // logs the cause.
                    private void onIntervalError(Throwable throwable) throws Exception {
                        if (codeView != null) {
                            codeView.countDown(0);
                        }
                        disposeCountdown();
                        PKLogUtil.e("VerifyCodePresenter", throwable.getMessage(), throwable);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super runs first, so PKSubscriber's own error handling happens before
                        // the loading indicator is hidden.
                        super.onError(t);
                        if (codeView != null) {
                            codeView.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(ErrorResponse data) {
                        super.onNext(data);
                        if (codeView != null) {
                            codeView.hideLoading();
                        }
                        // A null response counts as a failure and starts no countdown.
                        if (data == null) {
                            ToastUtil.show(R.string.send_code_fail);
                            return;
                        }
                        ToastUtil.show(R.string.send_code_succeed);
                        // Disposing any earlier ticker first stops a second successful send from
                        // running two countdowns into the same view.
                        disposeCountdown();
                        intervalSubscription = Observable.interval(1, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::onIntervalTick, this::onIntervalError, VerifyCodePresenter.this::disposeCountdown);
                    }
                });
    }

    public void sendVoiceCode(Context context, String phone) {
        if (!validatePhone(phone)) {
            return;
        }
        if (codeView != null) {
            codeView.showLoading();
        }
        RequestHelper.getRxRequest().voiceVerification(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ErrorResponse>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (codeView != null) {
                            codeView.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(ErrorResponse data) {
                        super.onNext(data);
                        if (codeView != null) {
                            codeView.hideLoading();
                        }
                        // The voice path starts no countdown. It only shows a fixed notice on
                        // success or the server's error message otherwise.
                        if (data != null) {
                            ToastUtil.show(data.isSuccess() ? "语音验证码，将发送至您的手机，稍后注意接听！" : data.getErrorMessage());
                        }
                    }
                });
    }

}

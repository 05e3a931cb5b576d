/*
 * View model for the change-mobile screen. It checks the typed number, requests an SMS code, and
 * after a successful send runs a 60-second countdown that blocks the resend button. It also offers
 * a clickable voice-code link and submits the number with the code. On success it updates the
 * cached user info and finishes with the new number as the result. The binding's text fields are
 * read when each click happens, and mCountdown is shared between SendCodeSubscriber and onDestroy.
 */
package com.nordaria.taiyibao.personal.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.nordaria.hhm.R;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.databinding.ActivityReviseTelBinding;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.utils.PatternUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ReviseTelViewModel extends BaseViewModel<ReviseTelActivity, ActivityReviseTelBinding> {

    /**
     * Created on the first submit and then reused; every submit overwrites both the "mobile" and
     * "captcha" keys before the request.
     */
    private HashMap<String, String> mParam;

    /**
     * The running resend countdown, if any. It is replaced on each successful send and disposed
     * at destroy.
     */
    private Disposable mCountdown;

    public ReviseTelViewModel(ReviseTelActivity context, ActivityReviseTelBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.reviseTelToolbar.setTitle(getString(R.string.title_revise_tel));
        binding.reviseTelToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.reviseTelToolbar.toolbar);
        binding.reviseTelToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        // Builds the voice-code link once at start; sendSmsCode later makes that TextView visible.
        setupVoiceCodeHint();
    }

    @Override
    public void requestNet() {

    }

    @Override
    public void onDestroy() {
        // The field stays null until a send succeeds, so a screen closed before any send has
        // nothing to dispose.
        if (mCountdown != null) {
            mCountdown.dispose();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                submitRevise();
                break;
            case R.id.tv_sendMsg:
                sendSmsCode();
                break;
            default:
                break;
        }
    }

    private void submitRevise() {
        // Trimmed before validation, so " 138... " and "138..." are treated the same; onNext later
        // re-reads and trims the field the same way.
        String phone = binding.etTelNum.getText().toString()
                .trim();
        if (!validateMobile(phone)) {
            return;
        }

        String code = binding.etAuthcode.getText().toString().trim();
        if (StringUtil.isNull(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        // The dialog stays up until ReviseTelSubscriber's onNext or onError dismisses it.
        context.showProgressDialog(getString(R.string.progress_dialog_commit));
        if (null == mParam) {
            mParam = new HashMap<>();
        }
        mParam.put("mobile", phone);
        mParam.put("captcha", code);
        RequestHelper.getRxRequest()
                .reviseTel(mParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReviseTelSubscriber(context));
    }

    /**
     * 校验手机号
     *
     * @param value
     * @return boolean true验证通过
     */
    private boolean validateMobile(String value) {

        // Checked in order: empty input gets the enter-number toast, and something like "123" that
        // fails PatternUtil.isMobile gets the wrong-number toast; either way nothing is sent.
        if (StringUtil.isNull(value)) {
            ToastUtil.show("请输入您的手机号");
            return false;
        }

        if (!PatternUtil.isMobile(value)) {
            ToastUtil.show(context, "请输入正确的手机号", Toast.LENGTH_SHORT);
            return false;
        }

        return true;
    }

    /**
     * 设置语音验证码提示
     */
    private void setupVoiceCodeHint() {
        // The text has 13 characters: 0 to 8 is the plain prompt, 8 to 13 is the link part.
        SpannableString ss = new SpannableString("收不到短信,试试语音验证码");
        //设置文字的前景色，8为起始位置，13为终止位置
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimaryDark)),
                8, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan sizes are in pixels, so the prompt is 30px and the link part 40px.
        ss.setSpan(new AbsoluteSizeSpan(30), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(40), 8, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String mobile = binding.etTelNum.getText().toString();
                RequestHelper.getRxRequest()
                        .voiceVerification(mobile)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PKSubscriber<ErrorResponse>(context) {
                            @Override
                            public void onSuccess(ErrorResponse errorResponse) {
                                // The base handling runs first; the voice-call toast only follows
                                // on success.
                                super.onSuccess(errorResponse);
                                ToastUtil.show("语音验证码，将发送至您的手机，稍后注意接听！");
                            }
                        });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉超链接的下划线
                ds.setUnderlineText(false);
            }
        };
        // The click range matches the colour range, so only the coloured five characters react to
        // taps.
        ss.setSpan(clickableSpan, 8, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //注意：如果使用可点击文本，不设置以下代码，点击事件无效，代码为：
        binding.tvVoiceVerification.setMovementMethod(LinkMovementMethod.getInstance());
        //给TextView赋值
        binding.tvVoiceVerification.setText(ss);
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        String mobile = binding.etTelNum.getText().toString();
        if (!validateMobile(mobile)) {
            return;
        }
        context.showProgressDialog(getString(R.string.progress_dialog_commit));
        RequestHelper.getRxRequest()
                .sendMsg(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendCodeSubscriber(context));
        // Runs right after subscribing, without waiting for the response, so the voice link shows
        // even if the SMS request later fails.
        binding.tvVoiceVerification.setVisibility(View.VISIBLE);
    }

    private class SendCodeSubscriber extends PKSubscriber<ErrorResponse> {

        SendCodeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ErrorResponse o) {
            super.onNext(o);
            // The dialog is dismissed before the null check, so it closes whether or not the
            // response is usable.
            ReviseTelViewModel.this.context.dismissProgressDialog();
            // A null response counts as a failed send and starts no countdown.
            if (o == null) {
                ReviseTelViewModel.this.context.showToast(R.string.send_error);
                return;
            }
            ReviseTelViewModel.this.context.showToast(R.string.send_success);
            // Emits 0, 1, 2… once per second, with the first tick after one second, and completes
            // after tick 60. A previous countdown is disposed before the new one starts.
            if (mCountdown != null) {
                mCountdown.dispose();
            }
            // Each tick is delivered on the main thread because the handlers touch views.
            mCountdown = Observable.interval(1, TimeUnit.SECONDS)
                    .take(61)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCountdownTick, this::onCountdownError);
        }

        /**
         * Trace: tick 0 shows 60 and disables the button, tick 59 shows 1, and tick 60 shows 0 and
         * makes the button clickable again.
         */
        private void onCountdownTick(Long aLong) throws Exception {
            if (aLong > 60) {
                return;
            }
            ReviseTelViewModel.this.context.countDown((int) (60 - aLong));
            if (aLong == 60) {
                binding.tvSendMsg.setClickable(true);
            } else {
                binding.tvSendMsg.setClickable(false);
            }
        }

        /**
         * On an error the display drops straight to 0 and the button is re-enabled, so the user is
         * not locked out.
         */
        private void onCountdownError(Throwable throwable) throws Exception {
            ReviseTelViewModel.this.context.countDown(0);
            binding.tvSendMsg.setClickable(true);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            // A failed send only closes the dialog; any countdown already running keeps going.
            super.onError(e);
            ReviseTelViewModel.this.context.dismissProgressDialog();
        }
    }

    private class ReviseTelSubscriber extends PKSubscriber<ErrorResponse> {

        ReviseTelSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ErrorResponse o) {
            super.onNext(o);
            ReviseTelViewModel.this.context.dismissProgressDialog();
            // Only error code 0 is success; any other code shows the failure toast and keeps the
            // screen open.
            if (o.getErrorCode() == 0) {
                ReviseTelViewModel.this.context.showToast(R.string.submit_success);
                String mobile = binding.etTelNum.getText().toString().trim();
                // Changes the in-memory UserInfo held by UserDataManager, if there is one, so it
                // reflects the new number without another fetch.
                UserInfo userInfo = UserDataManager.get().getUserInfo();
                if (userInfo != null) {
                    userInfo.setMobile(mobile);
                }
                Intent rv = new Intent();
                rv.putExtra("resultMobile", binding.etTelNum.getText().toString()
                                                            .trim());
                // Result code 1 with the "resultMobile" extra hands the new number back to the
                // caller before finishing.
                ReviseTelViewModel.this.context.setResult(1, rv);
                ReviseTelViewModel.this.context.finish();
            } else {
                ReviseTelViewModel.this.context.showToast(R.string.submit_fail);
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Network errors only close the dialog, and the typed number and code stay for a
            // retry.
            ReviseTelViewModel.this.context.dismissProgressDialog();
        }
    }
}

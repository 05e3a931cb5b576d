/*
 * Drives the change-phone screen in two stages. sendVerifyCode asks the server to text a code to
 * the number in etTel and, on success, starts a countdown on the send button. submitTelChange then
 * sends the number with the typed code. Both requests run on an io thread and report to
 * PKSubscriber subclasses on the main thread, which dismiss the progress dialog opened before the
 * call. A clickable hint requests a voice code instead; it reuses requestService, which
 * sendVerifyCode creates before revealing that hint.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.ActivityReviseTelBinding;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.exception.ApiException;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.utils.PatternUtil;
import com.nordaria.taiyibao.view.activity.ReviseTelActivity;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ReviseTelViewModel extends BaseViewModel<ReviseTelActivity, ActivityReviseTelBinding> {

    /**
     * Created lazily by whichever request runs first and shared by the send, voice and submit
     * calls.
     */
    private RequestService requestService;

    private HashMap<String, String> params;

    public ReviseTelViewModel(ReviseTelActivity context, ActivityReviseTelBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle bundle) {
        binding.layoutToolbar.setTitle(getString(R.string.revise_tel));
        binding.layoutToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        initVoiceCodeHint();
    }

    /**
     * Builds the voice-code hint as one SpannableString split at index: text before it is drawn at
     * size 30, and text from it to the end at size 40, in colorPrimaryDark and clickable.
     */
    private void initVoiceCodeHint() {
        String voiceHint ="收不到短信,试试语音验证码";
        //语音验证码提示，高亮，超链接
        SpannableString ss = new SpannableString(voiceHint);
        // index is the position of the first character with code 35821; every span below starts or
        // ends there.
        int index =  voiceHint.indexOf(35821);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimaryDark)), index, voiceHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Sizes are in pixels, since the single-argument AbsoluteSizeSpan is not density scaled.
        ss.setSpan(new AbsoluteSizeSpan(30), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//小字体
        ss.setSpan(new AbsoluteSizeSpan(40), index, voiceHint.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Sends the current untrimmed contents of etTel; requestService must already be
                // assigned, which sendVerifyCode does before making this hint visible.
                String tel = binding.etTel.getText().toString();
                requestService.voiceVerification(tel).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A server error shows its own message; any other error the general send-failure message.
                                Toast.makeText(context, e instanceof ApiException ? ((ApiException) e).getErrorMessage()
                                        : context.getString(R.string.send_msg_fail), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Object o) {
                                onVoiceCodeResult((ErrorResponse) o);
                            }

                            public void onVoiceCodeResult(ErrorResponse response) {
                                // Shows the server's message, swapping the plain request-success
                                // text for a notice that the voice code will be sent to the phone.
                                String voiceMsg = response.getErrorMessage();
                                if (voiceMsg.equals("请求成功")){
                                    voiceMsg = "语音验证码，将发送至您的手机，稍后注意接听！";
                                }
                                Toast.makeText(context, voiceMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the link coloured by the ForegroundColorSpan but drops the default
                // underline.
                ds.setUnderlineText(false);
            }
        }, index, voiceHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps would not reach the ClickableSpan.
        binding.tvVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvVoiceCode.setText(ss);
    }

    @Override
    public void requestNet() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sendMsg:
                sendVerifyCode();
                break;
            case R.id.bt_commit:
                submitTelChange();
                break;
        }
    }

    /**
     * Shows a toast for an empty number or one rejected by PatternUtil.isTel and returns false, so
     * the callers simply return.
     */
    private boolean isValidTel(String tel) {
        if (StringUtil.isNull(tel)) {
            ToastUtil.show("请输入您的手机号");
            return false;
        }
        if (!PatternUtil.isTel(tel)) {
            ToastUtil.show(context, "请输入正确的手机号", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }
    private class SendMsgSubscriber extends PKSubscriber {

        SendMsgSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ReviseTelViewModel.this.context.dismissProgressDialog();
        }

        @Override
        public void onNext(Object o) {
            onSendMsgResult((ErrorResponse) o);
        }

        public void onSendMsgResult(ErrorResponse response) {
            super.onNext(response);
            ReviseTelViewModel.this.context.dismissProgressDialog();
            // A null reply or any nonzero errorCode is a failure; only errorCode 0 starts the
            // countdown.
            if (response == null || response.getErrorCode() != 0) {
                ReviseTelViewModel.this.context.showToast(R.string.send_msg_fail);
            } else {
                ReviseTelViewModel.this.context.showToast(R.string.send_msg_success);
                // 每秒一次的倒计时，60 秒后恢复发送按钮可点击
                Observable.interval(1, TimeUnit.SECONDS)
                        .take(61)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                if (aLong > 60) return;
                                // The shown count is 60 minus the tick: tick 0 shows 60, tick 59
                                // shows 1, and tick 60 shows 0.
                                ReviseTelViewModel.this.context.showCountdown((int) (60 - aLong));
                                // The send button stays unclickable for ticks 0 to 59 and becomes
                                // clickable again on tick 60, about 61 seconds after the success
                                // toast.
                                binding.tvSendMsg.setClickable(aLong == 60);
                            }
                        });
            }
        }
    }

    private class ReviseTelSubscriber extends PKSubscriber {
        ReviseTelSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ReviseTelViewModel.this.context.dismissProgressDialog();
        }

        @Override
        public void onNext(Object o) {
            onReviseTelResult((ErrorResponse) o);
        }

        public void onReviseTelResult(ErrorResponse response) {
            super.onNext(response);
            ReviseTelViewModel.this.context.dismissProgressDialog();
            // Only errorCode 0 is success: the trimmed number now in etTel is saved into the
            // cached user info and returned under resultMobile with result code 1 before the
            // activity closes.
            if (response.getErrorCode() == 0) {
                ReviseTelViewModel.this.context.showToast(R.string.revise_tel_success);
                App.getmUserInfo().setMobile(binding.etTel.getText().toString().trim());
                Intent intent = new Intent();
                intent.putExtra("resultMobile", binding.etTel.getText().toString().trim());
                ReviseTelViewModel.this.context.setResult(1, intent);
                ReviseTelViewModel.this.context.finish();
            } else {
                ReviseTelViewModel.this.context.showToast(R.string.revise_tel_failed);
            }
        }
    }

    /**
     * The number is validated without trimming, unlike in submitTelChange, and the voice-code hint
     * is shown as soon as the request starts, whatever its outcome.
     */
    private void sendVerifyCode() {
        String tel = binding.etTel.getText().toString();
        if (!isValidTel(tel)) return;
        context.showProgressDialog(getString(R.string.progressing));
        if (requestService == null) requestService = RequestHelper.getRxRequest(context);
        requestService.sendMsg(tel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendMsgSubscriber(context));
        binding.tvVoiceCode.setVisibility(View.VISIBLE);
    }

    /**
     * Both the number and the code are trimmed; an empty code stops here with a toast before any
     * dialog is shown.
     */
    private void submitTelChange() {
        final String tel = binding.etTel.getText().toString().trim();
        if (!isValidTel(tel)) return;
        final String verifyCode = binding.etCaptcha.getText().toString().trim();
        if (StringUtil.isNull(verifyCode)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        context.showProgressDialog(getString(R.string.progressing));
        // Reused across submits; each submit overwrites the mobile and captcha keys.
        if (params == null) params = new HashMap<>();
        params.put("mobile", tel);
        params.put("captcha", verifyCode);
        if (requestService == null) requestService = RequestHelper.getRxRequest(context);
        requestService.reviseTel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReviseTelSubscriber(context));
    }
}

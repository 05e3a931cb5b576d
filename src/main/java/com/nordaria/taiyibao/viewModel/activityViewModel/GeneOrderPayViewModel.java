/*
 * Drives the gene test order payment screen. initData reads the order code and price from the
 * launching intent and fills the form. requestNet fetches the user's profile to prefill the phone
 * number or ask the user to bind one. requestSmsCode sends an SMS code and adds a voice-code link,
 * and submitOrder posts the order with the phone and code. The field mobile carries the known
 * phone number that submitOrder compares against the input, and smsCountdown holds the resend
 * timer that onDestroy disposes. Results come back on the main thread through inner subscribers
 * that dismiss progress indicators and then toast or open the success page.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityGeneOrderPayBinding;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.net.exception.ApiException;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.GeneOrderPayActivity;
import com.nordaria.taiyibao.view.activity.GeneSuccessPageActivity;
import com.nordaria.taiyibao.personal.setting.ReviseTelActivity;
import com.nordaria.utils.ToastUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class GeneOrderPayViewModel extends BaseViewModel<GeneOrderPayActivity, ActivityGeneOrderPayBinding> {

    private RequestService requestService;
    /**
     * Mirrors the agreement checkbox. It starts true, its listener updates it, and submitOrder
     * refuses to go on while it is false.
     */
    private boolean agreementChecked = true;

    /**
     * Last known phone number for the user, set by the profile fetch or by the bind-phone result;
     * submitOrder only submits when the typed number equals it.
     */
    private String mobile;
    /**
     * Code sent with the order. initData takes it from the order-code extra, then lets orderId and
     * then godvmOrderId override it when present, so the last non-null of the three wins.
     */
    private String orderCode;
    private String altOrderCode;
    /**
     * Together with useGodvmPrice, decides which code and price initData puts on screen.
     */
    private boolean allOrderFlag;
    private String orderId;
    private String orderPrice;
    private boolean useGodvmPrice;
    private String godvmOrderPrice;
    /**
     * Handle to the running resend countdown, kept so that a new countdown or onDestroy can
     * dispose the previous one.
     */
    private Disposable smsCountdown;

    public GeneOrderPayViewModel(GeneOrderPayActivity context, ActivityGeneOrderPayBinding binding) {
        super(context, binding);
    }
    /**
     * onSubmitResult compares the server's message against this value before opening the success
     * page.
     */
    private static String successMessage = "";
    private static String bindPhoneTip = "请您先绑定手机号!";
    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbar.setTitle("");
        binding.toolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());

        orderCode = context.getIntent().getStringExtra("caogeneOrderCode");
        // A missing price extra yields 0, which is displayed as "0.0" by the string concatenation
        // below.
        double orderPrice1 = context.getIntent().getDoubleExtra("caogeneOrderPrice", 0);
        allOrderFlag = context.getIntent().getBooleanExtra("isAllOrderViewModel", false);
        //捕获所有订单的订单ID
        orderId = context.getIntent().getStringExtra("orderId");
        // An orderId from the all-orders list replaces the order code, and a godvm order id below
        // replaces it again.
        if (orderId != null) {
            orderCode = orderId;
        }
        orderPrice=context.getIntent().getStringExtra("orderPrice");
        useGodvmPrice = context.getIntent().getBooleanExtra("godvm",false);
        altOrderCode = context.getIntent().getStringExtra("godvmOrderId");
        if (altOrderCode != null) {
            orderCode = altOrderCode;
        }
        godvmOrderPrice = context.getIntent().getStringExtra("godvmOrderPrice");
        // allOrderFlag takes priority and shows orderId with the string price. Otherwise
        // useGodvmPrice picks between orderCode with the numeric price and the godvm code with its
        // string price.
        if(allOrderFlag){
            binding.orderCodeText.setText(orderId);
            binding.orderPriceText.setText(orderPrice + "");
        }else{
            if(!useGodvmPrice){
                binding.orderCodeText.setText(orderCode);
                binding.orderPriceText.setText(orderPrice1 + "");
            }
            else{
                binding.orderCodeText.setText(altOrderCode);
                binding.orderPriceText.setText(godvmOrderPrice + "");
            }
        }


        // The checkbox gets its highlighted text, and its listener keeps agreementChecked in step
        // with the tick.
        binding.agreementCheckBox.setText(highlightAgreementText());
        binding.agreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreementChecked = isChecked;
            }
        });
        // Shows today's date as yyyy-MM-dd, formatted in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdf.format(new Date());
        binding.geneTimeText.setText(currentDate);

    }

    /**
     * Phone number read when the send-code button is pressed. The voice-code link reads this field
     * when clicked, so it uses the number from the latest press.
     */
    private String mobileInput;

    @Override
    public void requestNet() {
        // Each network entry point repeats this lazy check, so whichever runs first creates the
        // service.
        if (requestService == null)
            requestService = RequestHelper.getRxRequest(context);

        requestService.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UserInfo>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        if (userInfo != null){
                            //已绑定手机号则直接带出，未绑定则提示绑定
                            mobile = userInfo.getMobile();
                            // A non-empty number is shown grayed and made non-focusable so it
                            // cannot be edited, and focus moves to the code input; otherwise the
                            // user is asked to bind a phone.
                            if (!mobile.equals("")) {
                                binding.phoneInput.setText(applyGrayColor(mobile));
                                binding.phoneInput.setFocusable(false);
                                binding.verificationCodeInput.requestFocus();
                            } else{
                                showBindPhoneDialog();
                            }
                        }
                    }
                });
    }

    /**
     * Wraps the whole number in one gray span from 0 to its length; an 11-digit number gets a span
     * over 0..11.
     */
    private SpannableString applyGrayColor(String mMobile) {
        int length = mMobile.length();
        SpannableString spannableString = new SpannableString(mMobile);
        spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.textDarkGray)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //绑定手机号提示框
    private void showBindPhoneDialog() {
        // The positive button opens ReviseTelActivity with request code 1, and onActivityResult
        // reads the new number from its result. The negative button only dismisses.
        AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.AlertDialogCustom)
                .setMessage(bindPhoneTip)
                .setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, ReviseTelActivity.class);
                        context.startActivityForResult(intent, 1);
                        return;
                    }
                })
                .setNegativeButton(R.string.dialog_negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        return;
                    }
                })
                .setCancelable(true)
                .create();
        alertDialog.show();
        //通过反射修改提示框消息文字的大小和颜色
        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(alertDialog);
            Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
            mMessage.setAccessible(true);
            TextView mMessageView = (TextView) mMessage.get(mAlertController);
            mMessageView.setTextSize(13);
            mMessageView.setTextColor(0xFF000000);
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    private SpannableString highlightAgreementText(){
        //设置协议高亮
        String agreement = context.getResources().getString(R.string.cb_gop);
        // Colors the three characters after the first double quote red at 1.2x size; a quote at
        // index 5 gives the span 6..9. With no quote, indexOf returns -1, so the span covers the
        // first three characters.
        int beginIndex = agreement.indexOf('\"') + 1;
        int endIndex = beginIndex + 3;
        SpannableString spannableString = new SpannableString(agreement);
        spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.red)), beginIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.2f), beginIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    /**
     * 重写获取返回数据的方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data replaces mobile with the resultMobile extra, whatever the
        // request code, so the phone input matches what submitOrder compares against. A result
        // without data leaves both unchanged.
        if (data == null){
            return;
        }
        String returnMobile = data.getStringExtra("resultMobile");
        mobile = returnMobile;
        binding.phoneInput.setText(returnMobile);
    }

    //支付界面
    public void requestSmsCode(View v) {
        //实现点击发验证码按钮 发送验证码 60秒内不可点击
        mobileInput = binding.phoneInput.getText().toString().trim();
        // SendCodeSubscriber dismisses this progress dialog on result, error or completion.
        context.showProgressDialog(getString(R.string.progressing));
        if (requestService == null)
            requestService = RequestHelper.getRxRequest(context);
        requestService.sendLoginMsg(mobileInput)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendCodeSubscriber(context));

        //跳转语音验证码
        final String voiceText = "收不到短信,试试语音验证码";
        // The span runs from '语' at index 8 to 13, the string's length, so only the trailing
        // "语音验证码" is colored, set to 40px and clickable, while the text before it is 30px.
        int beginIndex = voiceText.indexOf('语');
        int endIndex = 13;
        SpannableString spanText = new SpannableString(voiceText);
        //设置高亮样式一
        spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimaryDark)), beginIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
       //样式二
        spanText.setSpan(new AbsoluteSizeSpan(30), 0, beginIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanText.setSpan(new AbsoluteSizeSpan(40), beginIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Clicking the highlighted part requests a voice code for mobileInput. A failure toasts
        // the API message when there is one, and an empty server message is replaced by a notice
        // that the call is coming. The flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE.
        spanText.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                requestService.voiceVerification(mobileInput)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.observers.DisposableObserver<ErrorResponse>() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(context, e instanceof ApiException ? ((ApiException) e).getErrorMessage()
                                        : context.getString(R.string.send_msg_fail), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ErrorResponse errorResponse) {
                                String errorCode = errorResponse.getErrorMessage().equals("") ? "语音验证码，将发送至您的手机，稍后注意接听！" : errorResponse.getErrorMessage();
                                Toast.makeText(context, errorCode, Toast.LENGTH_SHORT).show();
                            }
                        });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
            }
        }, beginIndex, endIndex, 33);
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpan. The link is rebuilt
        // and shown again on every press of the send button.
        binding.checkCodeText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.checkCodeText.setText(spanText);
        binding.checkCodeText.setVisibility(View.VISIBLE);
    }

    //提交订单
    public void submitOrder(View v) {
        // Checks run in order: agreement ticked, code entered, then typed phone equal to mobile.
        // If the phone differs, nothing is sent and no message is shown.
        if (!agreementChecked) {
            ToastUtil.show(context, "勾选协议后才能提交.", Toast.LENGTH_SHORT);
        } else {
            if (binding.verificationCodeInput.getText().toString().trim().isEmpty()){
                ToastUtil.show(context, "", Toast.LENGTH_SHORT);
            }else{
                if (requestService == null)
                    requestService = RequestHelper.getRxRequest(context);

                //由于手机号是默认带出 因此这边需要判断一下用户有无更改手机号
                String originMobile = binding.phoneInput.getText().toString().trim();
                //刷新网络请求
                requestNet();
                // requestNet above only starts an asynchronous refresh, so this comparison uses
                // the mobile value already stored by an earlier fetch or by onActivityResult.
                if (originMobile.equals(mobile)) {
                    String validateCode = binding.verificationCodeInput.getText().toString().trim();
                    // The round progress bubble, in the app's red (238, 91, 71), stays up until
                    // SubmitOrderSubscriber hides it on completion or error.
                    net.lemonsoft.lemonbubble.LemonBubbleInfo bubbleConfig = net.lemonsoft.lemonbubble.LemonBubble.getRoundProgressBubbleInfo();
                    bubbleConfig.setIconColor(Color.rgb(238,91,71));
                    bubbleConfig.setTitle("");
                    net.lemonsoft.lemonbubble.LemonBubble.showBubbleInfo(context, bubbleConfig);
                    requestService.submitGeneOrder(orderCode, originMobile, validateCode)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SubmitOrderSubscriber(context));
                }
            }
        }
    }

    /**
     * Routes the send-code response into onSendCodeResult and dismisses the progress dialog on
     * every outcome.
     */
    private class SendCodeSubscriber extends PKSubscriber {

        SendCodeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object data) {
            onSendCodeResult((ErrorResponse) data);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            GeneOrderPayViewModel.this.context.dismissProgressDialog();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            GeneOrderPayViewModel.this.context.dismissProgressDialog();
        }

        /**
         * A null response toasts failure. Otherwise it toasts success and starts a fresh countdown
         * that replaces any one still running.
         */
        public void onSendCodeResult(ErrorResponse errorResponse) {
            super.onNext(errorResponse);
            GeneOrderPayViewModel.this.context.dismissProgressDialog();

            if (errorResponse == null) {
                GeneOrderPayViewModel.this.context.showToast(R.string.send_msg_fail);
            } else {
                GeneOrderPayViewModel.this.context.showToast(R.string.send_msg_success);
                /*
                 *  实现60秒倒数
                 */
                if (smsCountdown != null) smsCountdown.dispose();
                // interval emits 0, 1, 2 and so on once a second, starting after one second, and
                // take(61) stops after tick 60. Each tick shows 60 minus the tick, so the label
                // counts from 60 down to 0. The send button becomes clickable again only at tick
                // 60, about 61 seconds after the code was sent.
                smsCountdown = Observable.interval(1L, TimeUnit.SECONDS)
                        .take(61)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.functions.Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) {

                                if (aLong > 60)
                                    return;
                                GeneOrderPayViewModel.this.context.updateSmsCountdown((int) (60 - aLong));

                                binding.sendCodeText.setClickable(aLong == 60);
                            }
                        });

            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so its ticks no longer touch the views once the screen is destroyed.
        if (smsCountdown != null) smsCountdown.dispose();
    }

    /**
     * Hides the progress bubble on completion and on error, and toasts the message of an
     * ApiException.
     */
    private class SubmitOrderSubscriber extends PKSubscriber {
        private SubmitOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            net.lemonsoft.lemonbubble.LemonBubble.hide();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e instanceof ApiException)
                ToastUtil.show(GeneOrderPayViewModel.this.context,((ApiException) e).getErrorMessage(), Toast.LENGTH_SHORT);
            net.lemonsoft.lemonbubble.LemonBubble.hide();
        }

        @Override
        public void onNext(Object data) {
            super.onNext(data);
            onSubmitResult((ErrorResponse) data);
        }

        /**
         * Opens the success page and finishes this screen only when the returned message equals
         * successMessage. Any other message leaves the form as it is, with no toast.
         */
        void onSubmitResult(ErrorResponse data) {
            //判断提交订单后 后端是否有返回错误码
            String submitResult = data.getErrorMessage();
            if (submitResult.equals(successMessage)) {
                Intent intent = new Intent(GeneOrderPayViewModel.this.context, GeneSuccessPageActivity.class);
                GeneOrderPayViewModel.this.context.startActivity(intent);
                GeneOrderPayViewModel.this.context.finish();
            }
        }

    }
}

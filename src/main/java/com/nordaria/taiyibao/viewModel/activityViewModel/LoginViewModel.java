/*
 * Drives the login screen: it validates the typed account and password, encrypts them and sends
 * them to one of two first-step login endpoints, chosen by the card/phone or ID-card mode flag.
 * The first-step result is stored in shared preferences and a singleton, then routed by card
 * count, card state and agreement status. Routes go to a multi-account screen, to a second-step
 * card login, or to the agreement dialog. The second step saves the user profile and opens the
 * home screen. SMS and voice verification-code requests share the `account` field and a lazily
 * created request service, and a 60-second countdown controls the send button.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.ActivityLoginBinding;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.LoginFamilyFirst;
import com.nordaria.taiyibao.model.User;
import com.nordaria.taiyibao.net.ApiException;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.util.AesUtil;
import com.nordaria.utils.PatternUtil;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.util.XclSingleton;
import com.nordaria.taiyibao.view.activity.ActivationActivity;
import com.nordaria.taiyibao.view.activity.HomeActivity;
import com.nordaria.taiyibao.view.activity.LoginActivity;
import com.nordaria.taiyibao.view.activity.MultipleAccountsActivity;
import com.nordaria.taiyibao.view.activity.ResetPwdActivity;
import com.nordaria.taiyibao.widget.CommonDialog;
import com.nordaria.utils.PackageUtil;
import com.nordaria.utils.ToastUtil;
import com.trycatch.mysnackbar.Prompt;
import com.trycatch.mysnackbar.TSnackbar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginViewModel extends BaseViewModel<LoginActivity, ActivityLoginBinding> {

    /**
     * Created lazily by `loginFamily`, `login` and `onSendCodeClick`; the voice-code click handler
     * reuses it and relies on `onSendCodeClick` having set it.
     */
    private RequestService requestService;

    /**
     * Holds the running send-code countdown so a new successful send can cancel the old timer
     * before starting another.
     */
    private Subscription countdownSubscription;

    /**
     * true 卡号/手机号登录模式
     * false 身份证登录模式
     */
    private boolean cardLoginMode = true;

    /**
     * Set by `login` (trimmed) and by `onSendCodeClick` (untrimmed); the voice-code click later
     * reads whichever value was stored last.
     */
    private String account;

    /**
     * Serves first as the source Glide loads in `saveImageTask`, then is overwritten with the
     * saved file's absolute path once `saveBitmap` succeeds.
     */
    private String imagePath;

    public LoginViewModel(LoginActivity context, ActivityLoginBinding binding) {
        super(context, binding);
    }

    /**
     * Glide's `get()` blocks until the bitmap is decoded, so this task must run off the main
     * thread; it loads at original size, with no downscaling, before saving.
     */
    private Runnable saveImageTask = new Runnable() {
        @Override
        public void run() {
            try {
                Bitmap bitmap = Glide.with(context).asBitmap().load(imagePath)
                        .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                saveBitmap(bitmap);

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Writes the bitmap as a JPEG at quality 100 into a `newFile` folder under the public Pictures
     * directory, creating that folder first if needed.
     */
    private void saveBitmap(Bitmap bitmap) {
        File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File dir = new File(publicDir, "newFile");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is the current epoch milliseconds, e.g. `1700000000000.jpg`, so two saves in
        // the same millisecond would target the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File bitmapFile = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(bitmapFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            // Reached only after compress and flush complete without an exception, so `imagePath`
            // keeps its previous value on any failure; the `finally` block still closes the
            // stream.
            imagePath = bitmapFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        // Lets the keyboard action key on the password field submit the form.
        binding.etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event comes from an IME action, and `ACTION_DOWN` from a hardware Enter
                // press; both log in. The matching key-up is consumed without calling `login`, so
                // one Enter press logs in only once.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                login();
                return true;
            }
        });

        // Shows the send-code link only while the account looks like a phone number in card/phone
        // mode. Any other input, including an empty field, hides both the SMS and the voice links.
        binding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (PatternUtil.isTel(String.valueOf(s)) && cardLoginMode) {
                    binding.tvSendCode.setVisibility(View.VISIBLE);
                } else {
                    binding.tvSendCode.setVisibility(View.GONE);
                    binding.tvVoiceCode.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void requestNet() {

    }

    /**
     * Both inputs are trimmed before this check, so whitespace-only input counts as empty.
     */
    private boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 使用卡号进行第二步登录
     */
    private void loginFamily(String cardCode, LoginFamilyFirst family) {
        // Second step: the card code picked in the first step is encrypted with the client id from
        // preferences (empty string if none was stored) and the app version. The reply goes to a
        // `UserLoginSubscriber` that keeps the first-step object for its final routing check.
        Map<String, String> param = AesUtil.getCipherParams(cardCode);
        param.put("terminal", "Android");
        Object cId = SpUtil.getParam(context, "clientId", "");
        param.put("cid", (String) cId);
        param.put("version", PackageUtil.getVersionName(context, context.getString(R.string.version_name)));
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }
        requestService.loginFamilySecond(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserLoginSubscriber(context, family));
    }

    /**
     * 登录逻辑
     */
    private void login() {
        // Trimming here means `" 123 "` is sent as `"123"`; the same value is stored in the shared
        // `account` field.
        account = binding.etAccount.getText().toString().trim();
        String pwd = binding.etPassword.getText().toString().trim();
        Observable<LoginFamilyFirst> loginFamilyFirstObservable;
        // The two modes run the same empty checks and differ only in their warning text.
        // Both-empty is tested first so the user gets a single combined message rather than the
        // account-only one.
        if (cardLoginMode) {
            if (isEmpty(account) && isEmpty(pwd)) {
                TSnackbar.a(binding.etAccount, "请您输入卡号/手机号与密码/验证码后再进行登录", -1, 0)
                        .a(Prompt.WARNING)
                        .a();
                return;
            } else if (isEmpty(account)) {
                TSnackbar.a(binding.etAccount, "请您输入卡号/手机号后再进行登录", -1, 0)
                        .a(Prompt.WARNING)
                        .a();
                return;
            } else if (isEmpty(pwd)) {
                TSnackbar.a(binding.etAccount, "请您输入密码/验证码后再进行登录", -1, 0)
                        .a(Prompt.WARNING)
                        .a();
                return;
            }
        } else {
            if (isEmpty(account) && isEmpty(pwd)) {
                TSnackbar.a(binding.etAccount, "请您输入身份证号与密码后再进行登录", -1, 0)
                        .a(Prompt.WARNING)
                        .a();
                return;
            } else if (isEmpty(account)) {
                TSnackbar.a(binding.etAccount, "请您输入身份证号后再进行登录", -1, 0)
                        .a(Prompt.WARNING)
                        .a();
                return;
            } else if (isEmpty(pwd)) {
                TSnackbar.a(binding.etAccount, "请您输入密码后再进行登录", -1, 0)
                        .a(Prompt.WARNING)
                        .a();
                return;
            }
        }

        // Account and password are encrypted into the request parameters; unlike `loginFamily`,
        // this first step sends no client id.
        Map<String, String> params = AesUtil.getCipherParams(account, pwd);
        params.put("terminal", "Android");
        params.put("version", PackageUtil.getVersionName(context, context.getString(R.string.version_name)));
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }
        // This snackbar is shown before the request is subscribed, so it appears while the network
        // call is still running.
        TSnackbar.a(binding.rootLayout, "正在登录,请稍后...", -2, 0)
                .a(Prompt.SUCCESS)
                .b(context.getResources().getColor(R.color.colorPrimaryDark))
                .a();
        // ID-card mode calls `idCardLogin`, card/phone mode calls `loginNew`. Both results arrive
        // on the main thread and go to the same `FamilyLoginSubscriber`, so the downstream routing
        // is shared.
        if (!cardLoginMode) {
            loginFamilyFirstObservable = requestService.idCardLogin(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            loginFamilyFirstObservable.subscribe(new FamilyLoginSubscriber(context));
        } else {
            loginFamilyFirstObservable = requestService.loginNew(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            loginFamilyFirstObservable.subscribe(new FamilyLoginSubscriber(context));
        }
    }

    /**
     * Opens the activation screen after recording which kind of account was typed.
     */
    public void gotoActivation() {
        TSnackbar.a(binding.rootLayout, "需要激活", -1, 0).a(Prompt.SUCCESS)
                .c(-1)
                .a();
        // Login type 2 means the account field matched the phone pattern and 1 means anything
        // else, e.g. a card number; the field is re-read and trimmed here.
        App.setLoginType(PatternUtil.isTel(binding.etAccount.getText().toString().trim()) ? 2 : 1);
        context.intentActivity(ActivationActivity.class);
    }

    public void onLoginClick(View view) {
        login();
    }

    /**
     * 发送短信验证码，并提供语音验证码入口
     */
    public void onSendCodeClick(View v) {
        // Focus moves to the password field because the code received will be typed there.
        binding.etPassword.requestFocus();
        // Stored untrimmed, unlike `login`, and reused by the voice-code click below.
        account = binding.etAccount.getText().toString();
        context.showProgressDialog(getString(R.string.progressing));

        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }
        // The progress dialog opened above is closed by `SendCodeSubscriber` on both success and
        // error.
        requestService.sendLoginMsg(account)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendCodeSubscriber(context));

        // Builds the fallback prompt; everything from the first '语' onward becomes the tappable
        // voice-code link.
        String contentStr = "收不到短信,试试语音验证码";
        // For this string the index is 8 and the length is 13, so characters 0–7 form the plain
        // lead-in and 8–12 form the link.
        int index = contentStr.indexOf('语');
        SpannableString spannable = new SpannableString(contentStr);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimaryDark));
        spannable.setSpan(foregroundColorSpan, index, contentStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // `AbsoluteSizeSpan(int)` sizes are in pixels, so the lead-in is drawn at 30px and the
        // link part at 40px regardless of screen density.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(30);
        spannable.setSpan(absoluteSizeSpan, 0, index, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        absoluteSizeSpan = new AbsoluteSizeSpan(40);
        spannable.setSpan(absoluteSizeSpan, index, contentStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Tapping the link asks the server to deliver the code by voice call to `account`; the
        // underline is suppressed in `updateDrawState`.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // `requestService` is non-null here because this method assigned it before the
                // span could be tapped.
                requestService.voiceVerification(account)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ErrorResponse>() {

                            public void onResponse(ErrorResponse response) {
                                String msg;
                                // A success message from the server is replaced with a friendlier
                                // notice to expect a call; any other message is shown as received.
                                if (response.getErrorMessage().equals("请求成功")) {
                                    msg = "语音验证码，将发送至您的手机，稍后注意接听！";
                                } else {
                                    msg = response.getErrorMessage();
                                }
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }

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
                            public void onNext(ErrorResponse response) {
                                onResponse(response);
                            }

                        });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannable.setSpan(clickableSpan, index, contentStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without `LinkMovementMethod`, taps on a `ClickableSpan` inside a `TextView` are not
        // dispatched.
        binding.tvVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvVoiceCode.setText(spannable);
        binding.tvVoiceCode.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the password reset screen without finishing the login screen.
     */
    public void onResetPwdClick(View v) {
        context.startActivity(new Intent(context, ResetPwdActivity.class));
    }

    /**
     * Handles the SMS send reply: it closes the progress dialog, reports the result and starts the
     * resend countdown on success.
     */
    private class SendCodeSubscriber extends PKSubscriber {

        SendCodeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        /**
         * The error path also closes the progress dialog, so a failed send does not leave the
         * spinner up.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            context.dismissProgressDialog();
        }

        @Override
        public void onNext(Object response) {
            handleSendResult((ErrorResponse) response);
        }

        /**
         * `super.onNext` runs before the null check, so the base subscriber sees even a null
         * reply.
         */
        private void handleSendResult(ErrorResponse response) {
            super.onNext(response);
            context.dismissProgressDialog();
            if (response == null) {
                context.showToast(R.string.send_msg_fail);
            } else {
                context.showToast(R.string.send_msg_success);
                // 每秒一次的倒计时，60 秒后恢复发送按钮的点击
                if (countdownSubscription != null) {
                    // Cancelling first stops an earlier timer from writing stale values into the
                    // countdown label.
                    countdownSubscription.unsubscribe();
                }
                // `interval` first emits 0 one second after subscription, and `take(61)` limits it
                // to 0..60. For example, tick 0 shows 60 and disables the button, and tick 60
                // shows 0 and enables it, so the button stays disabled for about 61 seconds.
                countdownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                        .take(61)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                if (aLong > 60) return;
                                context.updateCountdown((int) (60 - aLong));
                                binding.tvSendCode.setClickable(aLong == 60);
                            }
                        });
            }
        }
    }

    /**
     * 登录结果订阅
     */
    private class UserLoginSubscriber extends PKSubscriber {
        /**
         * The first-step login result; the final check that allows navigation to home reads it.
         */
        LoginFamilyFirst family;

        UserLoginSubscriber(Context context, LoginFamilyFirst family1) {
            super(context);
            this.family = family1;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            TSnackbar.a(binding.rootLayout, "登录成功", -1, 0).a(Prompt.SUCCESS)
                    .a();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            TSnackbar.a(binding.rootLayout, "登录失败", -1, 0).a(Prompt.ERROR)
                    .a();
        }

        @Override
        public void onNext(Object response) {
            onLoginSuccess((User) response);
        }

        /**
         * Saves the user's profile fields to preferences before deciding whether to navigate.
         */
        void onLoginSuccess(User user) {
            super.onNext(user);
            if (user == null) {
                context.showToast(R.string.login_net_error);
            } else {
                SpUtil.setParam(context, "userId", user.getId());
                SpUtil.setParam(context, "userCardCode", user.getCardCode());
                SpUtil.setParam(context, "userName", user.getUserName());
                SpUtil.setParam(context, "userCityId", user.getCityId());
                SpUtil.setParam(context, "userCityName", user.getCityName());
                SpUtil.setParam(context, "cardType", user.getCardType());
                SpUtil.setParam(context, "cardState", user.getCardState());
                SpUtil.setParam(context, "userLocation", user.getCityName());
                SpUtil.setParam(context, "needRequestUser", true);
                // Reads the person and its corp without null checks, so both must be present on
                // the reply.
                SpUtil.setParam(context, "corpName", user.getPerson().getPersonCorp().getCorpName());
                SpUtil.setParam(context, "userMobile", user.getPerson().getPersonMobile1());

                // Home opens and this screen finishes only when the first-step card state is 1 and
                // the user has signed (sign flag 1). Any other non-null combination saves the
                // profile and stays on this screen.
                if (family != null) {
                    if (family.getCardState() == 1 && family.getUserSign() == 1) {// 卡状态正常且已签署协议
                        SpUtil.setParam(context, "isInvoke", false);
                        SpUtil.setParam(context, "isLogin", true);
                        Intent intent = new Intent(context, HomeActivity.class);
                        context.startActivity(intent);
                        context.finish();
                    }
                } else {
                    // A null first-step object only produces this toast, although the profile was
                    // already written above.
                    ToastUtil.show(context, "获取数据失败！", Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * 登录订阅
     */
    private class FamilyLoginSubscriber extends PKSubscriber {

        FamilyLoginSubscriber(Context context) {
            super(context);
        }

        /**
         * The server reply is cast to the first-step model and routed by `handleLoginResult`.
         */
        @Override
        public void onNext(Object response) {
            handleLoginResult((LoginFamilyFirst) response);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        /**
         * Every failure shows the snackbar. An `ApiException` also shows its server message in a
         * single-button dialog, and HTTP status 418 calls `context.update()`; other errors get
         * only the snackbar.
         */
        @Override
        public void onError(Throwable e) {
            TSnackbar.a(binding.rootLayout, "登录失败", -1, 0).a(Prompt.ERROR)
                    .a();

            if (e instanceof ApiException) {
                final CommonDialog dialog = new CommonDialog(context);
                dialog.setTitle("提示").setSingle(true)
                        .setMessage(((ApiException) e).getErrorMessage())
                        .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else if ((e instanceof HttpException) && ((HttpException) e).code() == 418) {
                context.update();
            }
        }

        /**
         * Stores the first-step result, then picks the next step from the account type, card
         * count, card state and sign flag.
         */
        void handleLoginResult(LoginFamilyFirst response) {
            if (response == null) {
                context.showToast(R.string.login_net_error);
            } else {
                // Kept in the singleton under `"user"` so other screens, such as the multi-account
                // screen, can read it.
                XclSingleton.getInstance().put("user", response);
                SpUtil.setParam(context, "userMobile", response.getCardMobile());
                // Corp name comes from the first account of the first card, or is "" when there
                // is no card or that card has no accounts.
                SpUtil.setParam(context, "corpName", response.getCardList().size() == 0
                        || response.getCardList().get(0).getAccountList() == null
                        || response.getCardList().get(0).getAccountList().size() == 0 ?
                        "" : response.getCardList().get(0).getAccountList().get(0).getAccountCorpName());
                // Preconditions: `getCardList()` must be non-null for these size calls and for the
                // corp-name expression above.
                SpUtil.setParam(context, "cardListSize", response.getCardList().size());
                SpUtil.setParam(context, "isUploadCertID", response.getIsUploadCertID());
                SpUtil.setParam(context, "isUpdatePassword", response.getIsUpdatePassword());
                // The account field is read again when the reply arrives, so it decides which
                // routing table is used. Phone numbers can map to several cards; other accounts
                // use card 0.
                if (PatternUtil.isTel(binding.etAccount.getText().toString().trim())) {
                    // In phone routing, more than one card with card state not 0 and sign 1 opens
                    // the multi-account picker. Exactly one card with state 1 and sign 1 goes
                    // straight to the second step with that card's code. For example, 3 cards,
                    // state 1 and sign 0 skip these two branches and the abnormal-state branch,
                    // and fall into the agreement branch below.
                    if (response.getCardList().size() > 1 && response.getCardState() != 0 && response.getUserSign() == 1) {
                        // 多账号登录
                        Intent intent = new Intent(context, MultipleAccountsActivity.class);
                        context.startActivity(intent);
                        return;
                    } else if (response.getCardList().size() == 1 && response.getCardState() == 1 && response.getUserSign() == 1) {
                        //1正常
                        loginFamily(response.getCardList().get(0).getCardCode(), response);
                        return;
                    } else if (response.getCardList().size() == 1 && (response.getCardState() != 0 && response.getCardState() != 1)) {
                        // Reached with exactly one card whose state is neither 0 nor 1.
                        ToastUtil.show(LoginViewModel.this.context, "卡状态异常", Toast.LENGTH_SHORT);
                        return;
                    } else if (response.getCardState() == 1 && response.getUserSign() == 0) {
                        // Agreement flag 0 marks a single card and 1 marks several; with zero
                        // cards no flag is written, but the dialog at the end is still shown.
                        if (response.getCardList().size() == 1) {
                            SpUtil.setParam(context, "agreement", 0);
                        } else if (response.getCardList().size() > 1) {
                            SpUtil.setParam(context, "agreement", 1);
                        }
                    } else if (response.getCardState() == 0) {
                        if (response.getCardList().size() == 1) {
                            SpUtil.setParam(context, "agreement", 0);
                        } else if (response.getCardList().size() > 1) {
                            SpUtil.setParam(context, "agreement", 1);
                        }
                    } else {
                        // Every other state/sign combination, e.g. state 2 with several cards,
                        // ends here without showing any dialog.
                        return;
                    }
                } else {
                    // Non-phone routing ignores the card count for the normal case and uses card
                    // 0, so it assumes at least one card when state and sign are both 1.
                    if (response.getCardState() == 1 && response.getUserSign() == 1) {
                        //1正常
                        loginFamily(response.getCardList().get(0).getCardCode(), response);
                        return;
                    } else if (response.getCardState() != 0 && response.getCardState() != 1 && response.getUserSign() == 1) {
                        // Only the case with the sign flag at 1 is reported as abnormal; an
                        // abnormal state with sign 0 falls through to the final `return`.
                        ToastUtil.show(LoginViewModel.this.context, "卡状态异常", Toast.LENGTH_SHORT);
                        return;
                    } else if (response.getCardState() == 1 && response.getUserSign() == 0) {
                        if (response.getCardList().size() == 1) {
                            SpUtil.setParam(context, "agreement", 0);
                        } else if (response.getCardList().size() > 1) {
                            SpUtil.setParam(context, "agreement", 1);
                        }
                    } else if (response.getCardState() == 0) {
                        if (response.getCardList().size() == 1) {
                            SpUtil.setParam(context, "agreement", 0);
                        } else if (response.getCardList().size() > 1) {
                            SpUtil.setParam(context, "agreement", 1);
                        }
                    } else {
                        return;
                    }
                }

                // Reached only from the unsigned-agreement (state 1, sign 0) or state-0 branches
                // of either routing table.
                context.showInvokeDialog();
            }
        }
    }

    /**
     * Swaps between card/phone mode and ID-card mode. The label shows the mode a further tap would
     * switch to, and the hints describe what the current mode expects.
     */
    public void onToggleLoginMode(View v) {
        if (cardLoginMode) {
            binding.etAccount.requestFocus();
            // Clearing the account runs the text watcher with an empty string, which hides the SMS
            // and voice links in either direction.
            binding.etAccount.setText("");
            binding.etPassword.setText("");
            binding.tvLoginType.setText("卡号/手机号登录");
            binding.etAccount.setHint("您的身份证号码");
            binding.etPassword.setHint("请输入密码");
            cardLoginMode = false;
            TSnackbar.a(binding.etAccount, "身份证登录", -1, 0).a();
        } else {
            binding.etAccount.requestFocus();
            binding.etAccount.setText("");
            binding.etPassword.setText("");
            binding.tvLoginType.setText("身份证登录");
            binding.etAccount.setHint("您的卡号/手机号");
            binding.etPassword.setHint("请输入密码/验证码");
            cardLoginMode = true;
            TSnackbar.a(binding.etAccount, "卡号/手机号登录", -1, 0).a();
        }
    }

}

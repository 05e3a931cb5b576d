/*
 * Drives the login screen. It checks the account and password fields, sends the login request in
 * either card/phone mode or ID-card mode, and then opens the home screen, starts the activation
 * flow or shows an error. The flag onOrOff holds the current mode and is read by the account
 * watcher, the validator and the choice of request, so idLogin flips it together with the hints
 * and the cleared fields. A successful SMS send starts a countdown kept in countDownObserver,
 * which onDestroy disposes. Before the next screen opens, saveLoginParams stores the card code and
 * contact details.
 */
package com.nordaria.taiyibao.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.nordaria.hhm.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.databinding.ActivityLoginBinding;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.home.basic.HomeBasicActivity;
import com.nordaria.taiyibao.home.splash.AgreementWebActivity;
import com.nordaria.taiyibao.login.activate.ActivationActivity;
import com.nordaria.taiyibao.login.bean.LoginBean;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.exception.ApiException;
import com.nordaria.taiyibao.util.DialogUtil;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.tsnackbar.Prompt;
import com.nordaria.tsnackbar.TSnackbar;
import com.nordaria.utils.KeybordUtil;
import com.nordaria.utils.PatternUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoginViewModel extends BaseViewModel<LoginActivity,ActivityLoginBinding> implements View.OnClickListener {
    /**
     * Loading prompt shown while a login request is in flight; LoginCallBack dismisses it and sets
     * it back to null on success or on a general error.
     */
    private TSnackbar mMake;
    private boolean onOrOff = true;//true:卡号/手机号 false:身份证
    public static final int REQUEST_CODE_ACTIVATION = 101;
    /**
     * Handle of the resend countdown; unsubscribeCount disposes it and sets it to null, so calling
     * that method twice does nothing the second time.
     */
    private Disposable countDownObserver;
    public LoginViewModel(LoginActivity context, ActivityLoginBinding binding) {
        super(context, binding);
    }

    /**
     * 忘记密码
     */
    public void forgivePsw(View view) {
        context.startActivity(new Intent(context, ResetPwdActivity.class));
    }
    /**
     * 切换登录方式
     */
    public void idLogin(View view) {
        // Both branches clear both fields, so no value typed for one account type is carried into
        // the other. Clearing the account field also reruns its TextWatcher, which recomputes the
        // send-code button's visibility for the new mode.
        if (onOrOff) {
            binding.etAccount.requestFocus();
            binding.etAccount.setText("");
            binding.etPassword.setText("");
            binding.tvSwitchLoginMode.setText("卡号/手机号登录");
            binding.etAccount.setHint("您的身份证号码");
            binding.etPassword.setHint("请输入密码");
            onOrOff = false;
            TSnackbar.make(binding.etAccount, "身份证登录", -1, 0).show();
        } else {
            binding.etAccount.requestFocus();
            binding.etAccount.setText("");
            binding.etPassword.setText("");
            binding.tvSwitchLoginMode.setText("身份证登录");
            binding.etAccount.setHint("您的卡号/手机号");
            binding.etPassword.setHint("请输入密码/验证码");
            onOrOff = true;
            TSnackbar.make(binding.etAccount, "卡号/手机号登录", -1, 0).show();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.etPassword.setOnEditorActionListener((textView, i, keyEvent) -> {
            // The keyboard's action key on the password field submits the same login as the
            // button, once per key press.
            if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            KeybordUtil.closeKeybord(context);
            loginClick((textView));
            return true;
        });
        // Shows the SMS button only in card/phone mode and only while the text passes the mobile
        // check. Any other text hides the SMS button and also hides the voice-code link that
        // sendMsg reveals.
        binding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mobile = String.valueOf(s);
                if (PatternUtil.isMobile(mobile) && onOrOff) {//手机号
                    binding.tvSendCode.setVisibility(View.VISIBLE);
                } else {
                    binding.tvSendCode.setVisibility(View.GONE);
                    binding.tvVoiceCode.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        /**
         * 进入基础版
         */
        binding.btnBasicVersion.setOnClickListener((v) -> {
            UserDataManager.setIsBasicVersion(true);
            HomeBasicActivity.start(context);
            context.finish();
        });
    }

    @Override
    public void requestNet() {

    }

    /**
     * 登录
     */
    public void loginClick(View view) {
        // Both values are trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String id = binding.etAccount.getText().toString().trim();
        String pwd = binding.etPassword.getText().toString().trim();
        // The same three empty-field checks run in each mode, and only the wording changes. An
        // empty account is reported before an empty password, and both empty gets a message of its
        // own.
        if (this.onOrOff){//根据状态提示用户输入密码或者验证码
            if (StringUtil.isNull(id) && StringUtil.isNull(pwd)) {
                TSnackbar warning = TSnackbar.make(binding.etAccount, "请您输入卡号/手机号与密码/验证码后再进行登录", -1, 0);
                warning.setPrompt(Prompt.WARNING);
                warning.show();
                return;
            } else if (StringUtil.isNull(id)) {
                TSnackbar warning = TSnackbar.make(binding.etAccount, "请您输入卡号/手机号后再进行登录", -1, 0);
                warning.setPrompt(Prompt.WARNING);
                warning.show();
                return;
            } else if (StringUtil.isNull(pwd)) {
                TSnackbar warning = TSnackbar.make(binding.etAccount, "请您输入密码/验证码后再进行登录", -1, 0);
                warning.setPrompt(Prompt.WARNING);
                warning.show();
                return;
            }
        }else{
            if (StringUtil.isNull(id) && StringUtil.isNull(pwd)) {
                TSnackbar warning = TSnackbar.make(binding.etAccount, "请您输入身份证号与密码后再进行登录", -1, 0);
                warning.setPrompt(Prompt.WARNING);
                warning.show();
                return;
            } else if (StringUtil.isNull(id)) {
                TSnackbar warning = TSnackbar.make(binding.etAccount, "请您输入身份证号后再进行登录", -1, 0);
                warning.setPrompt(Prompt.WARNING);
                warning.show();
                return;
            } else if (StringUtil.isNull(pwd)) {
                TSnackbar warning = TSnackbar.make(binding.etAccount, "请您输入密码后再进行登录", -1, 0);
                warning.setPrompt(Prompt.WARNING);
                warning.show();
                return;
            }
        }
        // The agreement box is checked only after the fields pass, so an empty field is reported
        // first even when the box is unticked.
        if (!binding.cbAgreement.isChecked()){
            ToastUtil.show("请先勾选同意隐私政策和用户协议");
            return;
        }
        // The prompt is kept in mMake rather than a local, because it stays up until a
        // LoginCallBack method dismisses it.
        mMake = TSnackbar.make(binding.layoutRoot, "正在登录,请稍后...", -2, 0);
        mMake.addLoadingIcon(0, true, false);
        mMake.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
        mMake.show();
        // The mode is read again here, so the request type matches the validation messages shown
        // above.
        if (onOrOff){
            LoginApi.loginByCardOrPhone(id,pwd,new LoginCallBack(context));
        }else{
            LoginApi.loginByIdCard(id,pwd,new LoginCallBack(context));
        }
    }

    /**
     * 发送验证码
     */
    public void sendMsg(View view) {
        // Unlike loginClick, this number is not trimmed before it is sent.
        String mobile = binding.etAccount.getText().toString();
        if (StringUtil.isNull(mobile)) {
            TSnackbar warning = TSnackbar.make(binding.etAccount, "请您输入手机号后再进行登录", -1, 0);
            warning.setPrompt(Prompt.WARNING);
            warning.show();
            return;
        }
        binding.etPassword.requestFocus();
        // The progress dialog opened here is closed by SendMsgCallBack in both onNext and onError.
        context.showProgressDialog(this.getString(R.string.sending_msg));
        RequestHelper.getRxRequest().sendLoginMsg(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendMsgCallBack(context));
        // The voice-code link appears as soon as the request is subscribed, without waiting for
        // the SMS result.
        binding.tvVoiceCode.setVisibility(View.VISIBLE);
    }

    /**
     * 语音验证码
     */
    public void sendVoiceCode(View view){
        String mobile = binding.etAccount.getText().toString();
        if (StringUtil.isNull(mobile)) {
            TSnackbar warning = TSnackbar.make(binding.etAccount, "请您输入手机号后再进行登录", -1, 0);
            warning.setPrompt(Prompt.WARNING);
            warning.show();
            return;
        }
        // There is no showProgressDialog call here; the subscriber's loading(context) is used
        // instead, and the only extra step on success is the toast.
        RequestHelper.getRxRequest().voiceVerification(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ErrorResponse>(context){
                    @Override
                    public void onNext(ErrorResponse errorResponse) {
                        super.onNext(errorResponse);
                        ToastUtil.show("语音验证码，将发送至您的手机，稍后注意接听！");
                    }
                }.loading(context));
    }

    @Override
    public void onClick(View v) {
        // Only the privacy and user-agreement buttons are handled; clicks from any other view
        // registered here are ignored.
        switch (v.getId()) {
            case R.id.btn_show_privacy:
                AgreementWebActivity.start(context, AgreementWebActivity.TYPE_PRIVACY);
                break;
            case R.id.btn_show_agreement:
                AgreementWebActivity.start(context, AgreementWebActivity.TYPE_USER);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the activation screen leads home; a cancelled activation leaves
        // the user on this screen.
        if (requestCode == REQUEST_CODE_ACTIVATION && resultCode == Activity.RESULT_OK) {
            gotoHome();
        }
    }

    /**
     * 需要激活
     */
    private void neededInvoke() {
        // The dialog cannot be cancelled, so only its buttons close it; the negative button just
        // dismisses it and leaves the user on the login form.
        new AlertDialog.Builder(context, R.style.Dialog_Alert)
                .setTitle(R.string.tip_account_uninvoked)
                .setPositiveButton(R.string.invoke, (dialog, which) -> onInvokeDialogPositive())
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * 按输入的账号类型设置激活方式后进入激活页
     */
    private void onInvokeDialogPositive() {
        String mobile = binding.etAccount.getText().toString().trim();
        // The activation type comes from what is in the account field now: 2 if it passes the
        // mobile check, otherwise 1.
        App.setActivationType(PatternUtil.isMobile(mobile) ? 2 : 1);

        Intent i = new Intent(context, ActivationActivity.class);
        context.startActivityForResult(i, REQUEST_CODE_ACTIVATION);
    }

    /**
     * 赋值登录参数
     */
    private void saveLoginParams(LoginBean loginBean) {
        // Returns early on null, which covers an error response that LoginBean.fromJson could not
        // turn into a bean.
        if (loginBean == null) return;

        //save cardCode
        UserInfo userInfo = new UserInfo();
        // UserDataManager is given a new UserInfo that carries only the card code from this
        // response.
        userInfo.setCardCode(loginBean.cardCode);
        UserDataManager.get().setUserInfo(userInfo);
        //保存用户相关信息
        SpUtil.openSpEditor(context)
                .putString("corpName", loginBean.getCorpName())
                .putString("userLocation", loginBean.cityName)
                .putString("userCardCode", loginBean.cardCode)
                .commit();
        String uMobile;
        // The server's mobile number wins. Without one, the typed account is stored only if it
        // passes the mobile check; otherwise any earlier userMobile is removed. For example, an
        // ID-card login whose response has no mobile clears the saved number.
        if (StringUtil.isNull(loginBean.getPersonMobile())) {
            uMobile = binding.etAccount.getText().toString().trim();
            if (StringUtil.isNotNull(uMobile) && PatternUtil.isMobile(uMobile)) {
                SpUtil.setParam(context, "userMobile", uMobile);
            } else {
                SpUtil.removeParam(context, "userMobile");
            }
        } else {
            SpUtil.setParam(context, "userMobile", loginBean.getPersonMobile());
        }
    }

    /**
     * 跳转首页
     */
    private void gotoHome() {
        // The login flag is written before HomeActivity starts, and this screen is finished so
        // Back does not reopen the login form.
        SpUtil.setParam(context, "isLogin", true);
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
        context.finish();
    }

    private void countDown(int second) {
        // Zero restores the label and makes the button clickable again. Any other value shows the
        // seconds left and blocks taps, so a new SMS cannot be requested during the countdown.
        if (second == 0) {
            binding.tvSendCode.setText("发送验证码");
            binding.tvSendCode.setClickable(true);
        } else {
            binding.tvSendCode.setText("倒计时(" + second + "s)");
            binding.tvSendCode.setClickable(false);
        }
    }

    private void unsubscribeCount() {
        if (this.countDownObserver != null) {
            this.countDownObserver.dispose();
            this.countDownObserver = null;
        }
    }

    @Override
    public void onDestroy() {
        // Disposing the timer first stops interval ticks from updating the binding after the
        // screen is gone.
        unsubscribeCount();
        super.onDestroy();
    }

    private class SendMsgCallBack extends PKSubscriber<ErrorResponse> {
        SendMsgCallBack(Context context) {
            super(context);
        }


        @Override
        public void onNext(ErrorResponse errorResponse) {
            super.onNext(errorResponse);
            LoginViewModel.this.context.dismissProgressDialog();
            // A null response counts as a failed send: a failure toast is shown and no countdown
            // starts.
            if (errorResponse == null) {
                LoginViewModel.this.context.showToast(R.string.send_msg_fail);
                return;
            }
            LoginViewModel.this.context.showToast(R.string.send_msg_success);
            // 开始倒计时
            countDownObserver = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        if (s > 60) {
                            unsubscribeCount();
                        } else {
                            countDown((int) (60 - s));
                        }
                    }, (throwable) -> {
                        countDown(0);
                        unsubscribeCount();
                        throwable.printStackTrace();
                    });
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            LoginViewModel.this.context.dismissProgressDialog();
        }
    }

    private class LoginCallBack extends PKSubscriber<LoginBean> {
        public LoginCallBack(Context context) {
            super(context);
        }

        @Override
        public boolean onApiError(ApiException e) {
            // Error code 99 takes the activation path: the error body is parsed as a LoginBean,
            // its details are saved, and the activation dialog is shown. Every other code shows a
            // failure prompt plus a dialog with the server's message.
            if (e.getErrorCode() == 99) {//需要激活
                LoginBean responseBean = LoginBean.fromJson(e.getResponse());
                saveLoginParams(responseBean);
                neededInvoke();
            } else {
                TSnackbar tSnackbar= TSnackbar.make(binding.layoutRoot, "登录失败", -1, 0);
                tSnackbar.setPrompt(Prompt.ERROR);
                tSnackbar.show();
                DialogUtil.showSingleCustomDialog(LoginViewModel.this.context,"提示",e.getErrorMessage(),"确定",null);
            }
            // True is returned for every error code, including 99.
            return true;
        }

        @Override
        public void onNext(LoginBean loginBean) {
            super.onNext(loginBean);
            // The loading prompt is dismissed before the null check, so it goes away even when the
            // response has no body.
            if (mMake!=null){
                mMake.dismiss();
                mMake=null;
            }
            if (loginBean==null){
               ToastUtil.show(R.string.error_login_param);
               return;
            }
            // Login details are saved before gotoHome finishes this screen.
            saveLoginParams(loginBean);
            TSnackbar tSnackbar= TSnackbar.make(binding.layoutRoot, "登录成功", -1, 0);
            tSnackbar.setPrompt(Prompt.SUCCESS);
            tSnackbar.show();
            gotoHome();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Dismissing and clearing mMake here mirrors onNext, so a failed request does not
            // leave the loading prompt on screen.
            if (mMake!=null){
                mMake.dismiss();
                mMake=null;
            }
            TSnackbar tSnackbar= TSnackbar.make(binding.layoutRoot, "登录失败", -1, 0);
            tSnackbar.setPrompt(Prompt.ERROR);
            tSnackbar.show();
        }
    }

}

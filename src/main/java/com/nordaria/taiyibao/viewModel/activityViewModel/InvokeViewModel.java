/*
 * Handles account activation with a phone number, password, ID card and SMS code. sendCode asks
 * the server for a code for the entered phone number, and submitRegister validates the form before
 * posting it. Both open a progress dialog, which their subscriber closes on a result or on an
 * error. An activation reply with error code 9 is shown as a toast, and any other reply as a
 * confirm dialog. goHome records the login and opens the home screen.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityInvokeBinding;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.utils.PatternUtil;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.view.activity.InvokeActivity;
import com.nordaria.taiyibao.view.activity.ShowClauseActivity;
import com.nordaria.utils.ToastUtil;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：激活账号ViewModel
 */
public class InvokeViewModel extends BaseViewModel<InvokeActivity, ActivityInvokeBinding> {
    /**
     * Created on the first submit and reused afterwards.
     */
    private RequestService requestService;
    /**
     * One map serves every submit; each call overwrites the same four keys.
     */
    private HashMap<String, String> params;

    public InvokeViewModel(InvokeActivity context, ActivityInvokeBinding binding) {
        super(context, binding);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sendMsg://点击发送验证码按钮
                sendCode();
                break;
            case R.id.bt_invoke://点击激活按钮，提交激活信息
                submitRegister();
                break;
            case R.id.tv_clause://点击条款
                context.intentActivity(ShowClauseActivity.class);
                break;
            // Switching account just goes back to the previous screen.
            case R.id.tv_switch_account:
                context.onBackPressed();
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void requestNet() {

    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // The dialog opened here is closed in SendMsgSubscriber, on either a result or an error.
        context.showProgressDialog(getString(R.string.progressing));//显示对话框
        RequestHelper.getRxRequest(context)
                .sendMsg(binding.etTel.getText().toString().trim())//请求激活验证码接口
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendMsgSubscriber(context));//订阅
    }

    /**
     * 提交激活信息
     */
    private void submitRegister() {
        // Checks run in this order: clause accepted, ID card format, phone format, then matching
        // passwords. The first failure shows its message and nothing is sent. The captcha is sent
        // as entered, with no format check.
        if (!binding.cbClause.isChecked()) {
            ToastUtil.show(context, context.getString(R.string.please_check_clause), Toast.LENGTH_SHORT);
        } else {
            String tel = binding.etTel.getText().toString();
            String psw = binding.etPassword.getText().toString();
            String psw_again = binding.etPasswordAgain.getText().toString();
            String idCard = binding.etIdCard.getText().toString();
            String captcha = binding.etCaptcha.getText().toString();
            if (!PatternUtil.isIdCard(idCard)) {
                context.showToast(context.getString(R.string.show_actual_id));
            } else if (!PatternUtil.isTel(tel)) {
                context.showToast(context.getString(R.string.show_actual_tel));
            } else if (!psw.equals(psw_again)) {
                context.showToast("两次密码必须一致");
            } else {
                context.showProgressDialog(context.getString(R.string.progressing));
                if (params == null) {
                    params = new HashMap<>();
                }
                params.put("idCard", idCard);
                params.put("telNo", tel);
                params.put("captcha", captcha);
                params.put("newPassword", psw);
                if (requestService == null) {
                    requestService = RequestHelper.getRxRequest(context);
                }
                //激活账号
                requestService.invoke(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new InvokeSubscriber(context));
            }
        }
    }

    /**
     * 跳转主页
     */
    public void goHome() {
        // Saves the login flag and marks the intent with isInvoke before opening the home screen;
        // finish removes activation from the back stack.
        SpUtil.setParam(context, "isLogin", true);
        context.putExtra("isInvoke", true);
        context.intentActivity(HomeActivity.class);
        context.finish();
    }

    /**
     * 获取验证码的订阅类
     */
    private class SendMsgSubscriber extends PKSubscriber {

        SendMsgSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            onSendCodeResult((ErrorResponse) o);
        }

        void onSendCodeResult(ErrorResponse msgInfo) {
            // PKSubscriber's handling runs first, then the server's message is shown whatever it
            // says.
            super.onNext(msgInfo);
            InvokeViewModel.this.context.showToast(msgInfo.getErrorMessage());
            InvokeViewModel.this.context.dismissProgressDialog();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The error path must also close the dialog, since onNext does not run.
            InvokeViewModel.this.context.dismissProgressDialog();
        }
    }

    /**
     * 激活账号的订阅类
     */
    private class InvokeSubscriber extends PKSubscriber {

        InvokeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            onInvokeResult((ErrorResponse) o);
        }

        void onInvokeResult(ErrorResponse errorResponse) {
            super.onNext(errorResponse);
            InvokeViewModel.this.context.dismissProgressDialog();
            // Error code 9 gets only a toast; every other code gets a confirm dialog with the
            // server's message.
            if (errorResponse.getErrorCode() == 9) {
                InvokeViewModel.this.context.showToast(errorResponse.getErrorMessage());
            } else {
                InvokeViewModel.this.context.showConfirmDialog(errorResponse.getErrorMessage());
            }

        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            InvokeViewModel.this.context.dismissProgressDialog();
        }
    }
}

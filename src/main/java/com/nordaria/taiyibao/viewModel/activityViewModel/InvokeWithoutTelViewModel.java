/*
 * Activates an account from the ID card number alone. submit checks the clause box and the ID card
 * format, then posts the card number and opens a progress dialog, which InvokeWithoutTelSubscriber
 * closes on a result or an error. Every reply is shown in a confirm dialog with the server's
 * message, whatever its error code. goHome records the login and opens the home screen.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityInvokeWithoutTelBinding;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.utils.PatternUtil;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.home.HomeActivity;
import com.nordaria.taiyibao.view.activity.InvokeWithoutTelActivity;
import com.nordaria.taiyibao.view.activity.ShowClauseActivity;
import com.nordaria.utils.ToastUtil;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：激活账号ViewModel
 */
public class InvokeWithoutTelViewModel extends BaseViewModel<InvokeWithoutTelActivity, ActivityInvokeWithoutTelBinding> {
    private RequestService requestService;
    /**
     * Reused across submits; only the idCard key is ever put into it.
     */
    private HashMap<String, String> params;

    public InvokeWithoutTelViewModel(InvokeWithoutTelActivity context, ActivityInvokeWithoutTelBinding binding) {
        super(context, binding);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_invoke://点击激活按钮，提交激活信息
                submit();
                break;
            case R.id.tv_clause://点击条款
                context.intentActivity(ShowClauseActivity.class);
                break;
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
     * 提交激活信息
     */
    private void submit() {
        // Stops with a toast at the first failed check: the clause first, then the format of the
        // trimmed ID card input.
        if (!binding.cbClause.isChecked()) {
            ToastUtil.show(context, context.getString(R.string.please_check_clause), Toast.LENGTH_SHORT);
        } else {
            String idCard = binding.etIdCard.getText().toString().trim();
            if (!PatternUtil.isIdCard(idCard)) {
                ToastUtil.show(context, context.getString(R.string.show_actual_id), Toast.LENGTH_SHORT);
            } else {
                context.showProgressDialog(context.getString(R.string.progressing));
                if (params == null) {
                    params = new HashMap<>();
                }
                params.put("idCard", idCard);
                if (requestService == null) {
                    requestService = RequestHelper.getRxRequest(context);
                }
                //激活账号
                requestService.invoke(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new InvokeWithoutTelSubscriber(context));
            }
        }
    }

    /**
     * 跳转主页
     */
    public void goHome() {
        // Saves the login flag and sets isInvoke on the intent before opening the home screen;
        // finish drops this screen from the back stack.
        SpUtil.setParam(context, "isLogin", true);
        context.putExtra("isInvoke", true);
        context.intentActivity(HomeActivity.class);
        context.finish();
    }

    /**
     * 激活账号的订阅类
     */
    private class InvokeWithoutTelSubscriber extends PKSubscriber {

        InvokeWithoutTelSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            onInvokeResult((ErrorResponse) o);
        }

        void onInvokeResult(ErrorResponse errorResponse) {
            // PKSubscriber's handling runs before the dialog is closed and the reply shown. Unlike
            // the phone flow, no error code gets a toast here.
            super.onNext(errorResponse);
            InvokeWithoutTelViewModel.this.context.dismissProgressDialog();
            InvokeWithoutTelViewModel.this.context.showConfirmDialog(errorResponse.getErrorMessage());
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            // Closes the dialog on failure, since onNext does not run.
            super.onError(e);
            InvokeWithoutTelViewModel.this.context.dismissProgressDialog();
        }
    }
}

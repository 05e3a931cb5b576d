/*
 * Dialog that binds a phone number. The user types a number and asks VerifyCodePresenter for an
 * SMS or voice code, and countDown shows the remaining seconds on the send button. Submitting
 * checks the number and code locally, then posts them to reviseTel. On success it updates the
 * cached UserInfo, reloads the user info and closes once that reload ends. The presenter is
 * created on first use and destroyed on dismiss.
 */
package com.nordaria.taiyibao.personal.setting;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.LoadingHandler;
import com.nordaria.taiyibao.base.ProgressLoadingHandler;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.taiyibao.widget.BaseDialog;
import com.nordaria.utils.PatternUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ReviseBindDialog extends BaseDialog implements View.OnClickListener, VerifyCodeView {

    /**
     * These views are assigned in onContentReady, so click handlers and countDown rely on it
     * having run first.
     */
    private TextView sendCodeTv, voiceVerifyTv;
    private EditText phoneEt, codeEt;

    /**
     * Accessed through presenter(), which creates it on demand, so dismiss and both send paths
     * share one instance.
     */
    private VerifyCodePresenter codePresenter;

    /**
     * Created on the first showLoading and reused after that; hideLoading does nothing while it is
     * still null.
     */
    private LoadingHandler loadingHandler;

    public ReviseBindDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_revise_bind;
    }

    @Override
    protected void onContentReady() {
        super.onContentReady();
        TextView titleTv = findViewById(R.id.title);
        String titleContent = "为了能在理赔材料等有问题时能及时联系到您，请绑定您的手机号";
        titleTv.setText(titleContent);
        sendCodeTv = findViewById(R.id.send_code);
        Button submitBtn = findViewById(R.id.submit_next);
        voiceVerifyTv = findViewById(R.id.voice_code_tv);
        phoneEt = findViewById(R.id.phone_et);
        codeEt = findViewById(R.id.code_et);

        submitBtn.setOnClickListener(this);
        sendCodeTv.setOnClickListener(this);

        //初始化语音验证码
        voiceVerifyTv.setVisibility(View.GONE);
        // The hint string is parsed as HTML, so any markup in it shows as styled text.
        voiceVerifyTv.setText(Html.fromHtml(context.getString(R.string.hint_voice_code)));
        voiceVerifyTv.setOnClickListener(this);
    }

    /**
     * 校验手机号
     *
     * @param mobile 手机号
     *
     * @return true 校验成功 false 校验失败
     */
    private boolean validatePhone(String mobile) {
        if (StringUtil.isNull(mobile)) {
            ToastUtil.show("请输入手机号码");
            return false;
        }
        if (!PatternUtil.isMobile(mobile)) {
            ToastUtil.show("请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public void countDown(int time) {
        // 0 means the countdown is over: the button becomes clickable again and gets its label
        // back. Any other value, for example 45, blocks clicks and shows "45S".
        if (time == 0) {
            sendCodeTv.setClickable(true);
            sendCodeTv.setText("获取验证码");
        } else {
            sendCodeTv.setClickable(false);
            sendCodeTv.setText(time + "S");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the dialog closes; if no code was ever requested, presenter() creates an
        // instance here just so it can be destroyed.
        presenter().destroy();
    }

    private VerifyCodePresenter presenter() {
        if (codePresenter == null) {
            codePresenter = new VerifyCodePresenter(this);
        }
        return codePresenter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_next) {
            //验证用户输入
            submitNewPhone();
        } else if (id == R.id.voice_code_tv) {
            // The trimmed number goes straight to the presenter; validatePhone is not applied on
            // this path.
            String phone = phoneEt.getText().toString().trim();

            presenter().sendVoiceCode(context, phone);
        } else if (id == R.id.send_code) {
            // The first SMS request also reveals the voice code option, so a voice code can be
            // asked for if the SMS does not arrive.
            voiceVerifyTv.setVisibility(View.VISIBLE);
            String phone = phoneEt.getText().toString().trim();

            presenter().sendCode(context, phone);
        }
    }

    /**
     * Stops at the first invalid field: phone first, then an empty code. Only after both pass does
     * it build the mobile/captcha request.
     */
    private void submitNewPhone() {
        String phone = phoneEt.getText().toString().trim();
        if (!validatePhone(phone)) return;
        String code = codeEt.getText().toString().trim();
        if (StringUtil.isNull(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("captcha", code);

        // The loading view stays up until onError or onNext; on success loadUserInfo shows it
        // again for the reload.
        showLoading();
        RequestHelper.getRxRequest().reviseTel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ErrorResponse>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }

                    @Override
                    public void onNext(ErrorResponse errorResponse) {
                        super.onNext(errorResponse);
                        hideLoading();
                        ToastUtil.show("绑定手机号成功");
                        // The cached user gets the new number right away, so it is current even
                        // before the reload returns; with no cached user the reload alone brings
                        // it in.
                        UserInfo userInfo = UserDataManager.get().getUserInfo();
                        if (userInfo != null) userInfo.setMobile(phone);
                        refreshUserInfo();
                    }
                });
    }

    private void refreshUserInfo() {
        loadUserInfo();
    }

    private void loadUserInfo() {
        showLoading();
        // Both callbacks hide loading and dismiss, so after a successful bind the dialog closes
        // whether or not the refresh succeeds.
        UserDataManager.requestUserInfo(context, new SimplifyRequestListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                hideLoading();
                ReviseBindDialog.this.dismiss();
            }

            @Override
            public void onFailed(Throwable e) {
                hideLoading();
                ReviseBindDialog.this.dismiss();
            }
        });
    }

    @Override
    public void showLoading() {
        // The handler is created once, but create(context) runs on every call before the message
        // is shown.
        if (loadingHandler == null) loadingHandler = new ProgressLoadingHandler();
        loadingHandler.create(context);
        loadingHandler.showLoading("加载中");
    }

    @Override
    public void hideLoading() {
        if (loadingHandler != null) loadingHandler.dismissLoading();
    }
}

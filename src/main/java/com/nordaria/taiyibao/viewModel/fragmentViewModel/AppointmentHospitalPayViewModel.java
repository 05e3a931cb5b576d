/*
 * Runs the pay step of a hospital appointment, using the registration info passed to the
 * constructor. initData sets the toolbar, then either asks the fragment to bind a phone or shows
 * the user's mobile and today's date. onViewClick either requests a verification SMS for the shown
 * mobile or submits payment with the registration code, the typed code and the mobile. Both
 * requests run on the io scheduler and deliver on the main thread to inner subscribers, which
 * close the progress dialog the click opened and report the outcome. onActivityResult refills the
 * mobile from the binding screen's result, and onFinishResult closes the activity for code 0.
 */
package com.nordaria.taiyibao.viewModel.fragmentViewModel;

import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.FragmentAppointmentHospitalPayBinding;
import com.nordaria.taiyibao.model.AppointmentHospitalInfo;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.fragment.AppointmentHospitalPayFragment;
import com.nordaria.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppointmentHospitalPayViewModel extends BaseFragmentViewModel<AppointmentHospitalPayFragment, FragmentAppointmentHospitalPayBinding> {
    /**
     * Holds the registration bean from the info given to the constructor; its registration code is
     * sent with every payment request.
     */
    public ObservableField<AppointmentHospitalInfo.RegistInfoBean> registInfo = new ObservableField<>();
    /**
     * The number used for both the SMS request and payment; filled in initData from the user info
     * or later by onActivityResult.
     */
    public ObservableField<String> mobile = new ObservableField<>();
    /**
     * Today's date formatted as year-month-day with hyphens, set only when the user already has a
     * mobile.
     */
    public ObservableField<String> currentDate = new ObservableField<>();
    /**
     * Built on the first click and reused for every later request.
     */
    private RequestService requestService;
    private UserInfo userInfo;

    public AppointmentHospitalPayViewModel(AppointmentHospitalPayFragment fragment, FragmentAppointmentHospitalPayBinding binding, AppointmentHospitalInfo nowInfo) {
        super(fragment, binding);
        registInfo.set(nowInfo.getRegistInfo());
        // Read once here; initData decides from it whether a phone must be bound first.
        userInfo = App.getmUserInfo();
    }

    /**
     * Only code 0 finishes the host activity; any other code leaves the pay screen open.
     */
    public void onFinishResult(int code) {
        if (code == 0) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbar.toolbar.setTitle("");
        binding.toolbar.setTitle(getString(R.string.appointment_hospital_title));
        binding.toolbar.toolbar.setNavigationOnClickListener(new PopBackClickListener());

        // A missing user, a null mobile and an empty mobile all lead to the bind dialog, and
        // mobile and currentDate then stay unset.
        if (userInfo == null || userInfo.getMobile() == null || "".equals(userInfo.getMobile())) {
            fragment.showBindPhoneDialog();
        } else {
            mobile.set(userInfo.getMobile());
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            currentDate.set(dateFormat.format(calendar.getTime()));
        }
    }

    /**
     * 点击事件，发送验证码或确定支付
     * @param view view
     */
    public void onViewClick(View view) {
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }
        switch (view.getId()) {
            case R.id.bt_get_verify_code:
                fragment.showProgressDialog(R.string.progressing);
                requestService.sendLoginMsg(mobile.get())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SendCodeSubscriber(context));
                break;
            case R.id.bt_pay:
                // The clause checkbox is checked before the code, so with both missing only the
                // clause prompt appears and no request is made.
                if (!binding.checkBox.isChecked()) {
                    ToastUtil.show(context, getString(R.string.please_check_clause), Toast.LENGTH_SHORT);
                    return;
                }
                String verifyCode = binding.inputVerifyCode.getText().toString();
                if ("".equals(verifyCode)) {
                    ToastUtil.show(context, getString(R.string.please_input_verifycation), Toast.LENGTH_SHORT);
                    return;
                }
                fragment.showProgressDialog(R.string.progressing);
                // Sends the registration code from registInfo, which the constructor filled,
                // together with the code and the current mobile value.
                requestService.payForAppointmentHospital(registInfo.get().getRegistCode(), verifyCode, mobile.get())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PaySubscriber(context));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent means no mobile came back, so the bind dialog is shown again.
        if (data == null) {
            fragment.showBindPhoneDialog();
            return;
        }
        // The local variable shadows the field, so the field must be reached through this.
        String mobile = data.getStringExtra("resultMobile");
        this.mobile.set(mobile);
    }

    @Override
    public void requestNet() {

    }

    /**
     * Handles the payment reply: onNext casts the item to ErrorResponse and passes it on.
     */
    private class PaySubscriber extends PKSubscriber {
        PaySubscriber(Context act) {
            super(act);
        }

        @Override
        public void onNext(Object o) {
            handlePayResponse((ErrorResponse) o);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            // On failure only the base handling runs and the spinner closes; no confirm dialog is
            // shown.
            super.onError(e);
            fragment.dismissProgressDialog();
        }

        public void handlePayResponse(ErrorResponse response) {
            // The base onNext runs first, then the spinner closes and the reply's error code and
            // message go to the confirm dialog.
            super.onNext(response);
            fragment.dismissProgressDialog();
            fragment.showConfirmDialog(response.getErrorCode(), response.getErrorMessage());
        }
    }

    /**
     * Handles the SMS reply in the same way as the payment subscriber, ending in a toast instead
     * of a dialog.
     */
    private class SendCodeSubscriber extends PKSubscriber {
        SendCodeSubscriber(Context act) {
            super(act);

        }

        @Override
        public void onNext(Object o) {
            handleSendCodeResponse((ErrorResponse) o);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            fragment.dismissProgressDialog();
        }

        /**
         * Runs the base onNext, closes the spinner and shows the sent-message toast.
         */
        public void handleSendCodeResponse(ErrorResponse response) {
            super.onNext(response);
            fragment.dismissProgressDialog();
            fragment.dismissProgressDialog();
            fragment.showToast(R.string.send_msg_success);
        }
    }
}

/*
 * Shows one green-channel hospital appointment passed in through the intent and lets the user
 * cancel it. initData binds the record and turns on the cancel button or the pending view from its
 * state code. The cancel button asks the activity for a confirmation dialog. cancelAppointment
 * sends the cancel request by registration code and shows the server's code and message in a
 * confirm dialog, and onCancelResult closes the screen when that code is 0.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityMyHospitalAppointmentDetailBinding;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.MyHospitalAppointmentInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.view.activity.MyHospitalAppointmentDetailActivity;

public class MyHospitalAppointmentDetailViewModel extends BaseViewModel<MyHospitalAppointmentDetailActivity, ActivityMyHospitalAppointmentDetailBinding> {
    /**
     * Bound flags for the layout. Both stay hidden until initData reads the appointment state.
     */
    public ObservableField<Boolean> cancelVisible = new ObservableField<>(false);
    public ObservableField<Boolean> pendingVisible = new ObservableField<>(false);
    private MyHospitalAppointmentInfo.RegistInfosBean registInfo;

    public MyHospitalAppointmentDetailViewModel(MyHospitalAppointmentDetailActivity context, ActivityMyHospitalAppointmentDetailBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbar.setTitle("绿色通道");
        binding.toolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        // The appointment arrives as a Serializable extra under "appointmentBean". It supplies
        // both the bound fields and the registration code used for cancelling.
        registInfo = (MyHospitalAppointmentInfo.RegistInfosBean) context.getIntent().getSerializableExtra("appointmentBean");
        binding.setRegistInfo(registInfo);
        String registState = registInfo.getRegistState();
        // States "10" and "20" allow cancelling, and "0" shows the pending view. For "20",
        // cancelVisible becomes true and pendingVisible stays false, while any other state leaves
        // both hidden.
        if ("10".equals(registState) || "20".equals(registState)) {
            cancelVisible.set(true);
        }
        if ("0".equals(registState)) {
            pendingVisible.set(true);
        }
    }

    @Override
    public void requestNet() {

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_service_tel:
                IntentUtil.intentToTel(context, getString(R.string.company_tel), getString(R.string.is_call_company_phone));
                break;
            case R.id.bt_cancel:
                context.showCancelDialog();
                break;
        }
    }

    public void cancelAppointment() {
        // CancelSubscriber dismisses this progress dialog on both the response path and the error
        // path.
        context.showProgressDialog(getString(R.string.progressing));
        RequestHelper.getRxRequest(context).cancelHospitalAppointment(registInfo.getRegistCode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CancelSubscriber(context));
    }

    private class CancelSubscriber extends PKSubscriber {
        CancelSubscriber(Context context) {
            super(context);
        }

        public void onCancelResponse(ErrorResponse response) {
            super.onNext(response);
            // Qualified with the outer instance so the call goes to the view model's context,
            // typed as the detail activity that owns the dialogs.
            MyHospitalAppointmentDetailViewModel.this.context.dismissProgressDialog();
            // The confirm dialog gets the raw error code and message of the cancel response.
            MyHospitalAppointmentDetailViewModel.this.context.showConfirmDialog(response.getErrorCode(), response.getErrorMessage());
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            MyHospitalAppointmentDetailViewModel.this.context.dismissProgressDialog();
        }

        @Override
        public void onNext(Object response) {
            onCancelResponse((ErrorResponse) response);
        }
    }

    public void onCancelResult(int errorCode, String errorMessage) {
        // Only error code 0 closes the screen, returning RESULT_CANCELED with an empty intent to
        // the caller. Any other code leaves the page open.
        if (errorCode == 0) {
            context.setResult(Activity.RESULT_CANCELED, new Intent());
            context.finish();
        }
    }
}

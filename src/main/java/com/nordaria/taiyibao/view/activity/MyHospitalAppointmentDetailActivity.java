/*
 * Shows one appointment's details through a view model bound to the layout, and hosts the two
 * dialogs of the cancel flow. showCancelDialog asks the user to confirm, and its positive button
 * calls the view model's cancelAppointment. The view model can then call showConfirmDialog with
 * the outcome. That dialog's only button hands the same result code and message back through
 * onCancelResult.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityMyHospitalAppointmentDetailBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.MyHospitalAppointmentDetailViewModel;

/**
 * 预约详情页,展示单条预约的详情
 */
public class MyHospitalAppointmentDetailActivity extends BaseActivity {

    /**
     * Built on the first showCancelDialog call and kept, so repeated cancel taps reshow one dialog
     * rather than stacking new ones.
     */
    private AlertDialog cancelDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_hospital_appointment_detail;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    protected MyHospitalAppointmentDetailViewModel createViewModel() {
        MyHospitalAppointmentDetailViewModel viewModel = new MyHospitalAppointmentDetailViewModel(this,
                (ActivityMyHospitalAppointmentDetailBinding) binding);
        ((ActivityMyHospitalAppointmentDetailBinding) binding).setViewModel(viewModel);
        return viewModel;
    }

    /**
     * Builds a new non-cancelable dialog on every call, titled with msg, so back and outside
     * touches cannot close it. Its positive button passes result and msg unchanged to
     * onCancelResult.
     */
    public void showConfirmDialog(final int result, final String msg) {
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle(msg)
                .setPositiveButton(R.string.dialog_positive,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((MyHospitalAppointmentDetailViewModel) viewModel).onCancelResult(result, msg);
                            }
                        })
                .setCancelable(false)
                .create().show();
    }

    /**
     * The negative button has no listener and only closes the dialog. Because the dialog is
     * non-cancelable, back and outside touches do not close it, so one of the two buttons must be
     * pressed.
     */
    public void showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                    .setTitle(R.string.is_cancel_appointment)
                    .setPositiveButton(R.string.dialog_positive,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((MyHospitalAppointmentDetailViewModel) viewModel).cancelAppointment();
                                }
                            })
                    .setNegativeButton(R.string.dialog_negative, null)
                    .setCancelable(false)
                    .create();
        }
        cancelDialog.show();
    }
}

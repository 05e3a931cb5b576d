/*
 * Payment step of a hospital appointment, built around an AppointmentHospitalInfo read from the
 * "hospitalInfo" argument. The view model calls in to show a bind-phone dialog or a result dialog.
 * Confirming the result dialog hands the result code back to the view model. The bind-phone dialog
 * either opens the phone settings screen or finishes the host activity.
 */
package com.nordaria.taiyibao.view.fragment;

import com.nordaria.taiyibao.base.BaseFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.FragmentAppointmentHospitalPayBinding;
import com.nordaria.taiyibao.model.AppointmentHospitalInfo;
import com.nordaria.taiyibao.personal.setting.ReviseTelActivity;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalPayViewModel;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;

public class AppointmentHospitalPayFragment extends BaseFragment {


    /**
     * Null when the fragment has no arguments; passed to the view model as is.
     */
    private AppointmentHospitalInfo hospitalInfo;


    /**
     * Built on first use and reused after that.
     */
    private AlertDialog bindPhoneDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointment_hospital_pay;
    }

    @Override
    protected void bindData() {
        ((FragmentAppointmentHospitalPayBinding) binding).setViewModel((AppointmentHospitalPayViewModel) viewModel);

    }

    @Override
    protected BaseFragmentViewModel bindViewModel(Bundle savedInstanceState) {
        return createViewModel(savedInstanceState);
    }

    /**
     * Arguments are read here so a bundle set through newInstance is already present.
     */
    protected AppointmentHospitalPayViewModel createViewModel(Bundle savedInstanceState) {
        if (getArguments() != null) {
            hospitalInfo = (AppointmentHospitalInfo) getArguments().getSerializable("hospitalInfo");
        }
        return new AppointmentHospitalPayViewModel(this, (FragmentAppointmentHospitalPayBinding) binding, hospitalInfo);
    }

    public static AppointmentHospitalPayFragment newInstance(Bundle args) {
        AppointmentHospitalPayFragment fragment = new AppointmentHospitalPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 显示绑定手机号弹窗
     */
    public void showBindPhoneDialog() {
        // The dialog is not cancelable, so the user must either bind a phone or leave the screen.
        if (bindPhoneDialog == null) {
            bindPhoneDialog = new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                    .setTitle("请您先绑定手机号!")
                    .setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //跳转到手机绑定页面
                            Intent goReviseTel = new Intent(context, ReviseTelActivity.class);
                            // Opened with request code 1, so its result comes back through this
                            // fragment's onActivityResult with that code.
                            startActivityForResult(goReviseTel, 1);
                        }
                    })
                    .setNegativeButton(R.string.dialog_negative, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining closes the whole host activity, not just the dialog.
                            getActivity().finish();
                        }
                    })
                    .setCancelable(false)
                    .create();
        }
        bindPhoneDialog.show();
    }

    /**
     * result is final so the click listener can pass it on. Only the positive button calls
     * onFinishResult; if the dialog is closed another way, the view model is not told.
     */
    public void showConfirmDialog(final int result, String message) {
        //结果弹窗提示，确定后交给viewModel处理
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((AppointmentHospitalPayViewModel) viewModel).onFinishResult(result);
                    }
                })
                .create()
                .show();
    }
}

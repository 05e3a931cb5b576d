/*
 * Booking form for one hospital, fed by a hospital bean and a city name read from the arguments
 * bundle. The view model asks this fragment to show a date picker, a department list and a
 * confirmation dialog. Each dialog reports the user's choice back through the inherited viewModel:
 * onDateSet, selectDepartment or submitAppointment. The date picker and the department list are
 * built on first use and reused, so they keep what the first call gave them. The confirmation
 * dialog is built fresh each time.
 */
package com.nordaria.taiyibao.view.fragment;

import com.nordaria.taiyibao.base.BaseFragment;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.DialogAppointmentConfirmBinding;
import com.nordaria.taiyibao.databinding.FragmentAppointmentHospitalNowBinding;
import com.nordaria.taiyibao.model.AppointmentHospitalDisplayInfo;
import com.nordaria.taiyibao.model.HospitalListInfo;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalNowViewModel;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;

import java.util.Calendar;

public class AppointmentHospitalNowFragment extends BaseFragment {


    /**
     * Read from the "hospitalListBean" argument; stays null when the fragment has no arguments.
     */
    private HospitalListInfo.RegistedHosptListBean hospitalBean;
    private DatePickerDialog datePickerDialog;
    private AlertDialog itemsDialog;
    /**
     * Read from the "cityName" argument; readable from outside the fragment.
     */
    public String cityName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointment_hospital_now;
    }

    @Override
    protected void bindData() {
        ((FragmentAppointmentHospitalNowBinding) binding).setViewModel((AppointmentHospitalNowViewModel) viewModel);

    }

    @Override
    protected BaseFragmentViewModel bindViewModel(Bundle savedInstanceState) {
        return createViewModel(savedInstanceState);
    }

    /**
     * Arguments are read here rather than in the constructor, because the bundle may be set after
     * construction through newInstance.
     */
    protected AppointmentHospitalNowViewModel createViewModel(Bundle savedInstanceState) {
        if (getArguments() != null) {
            hospitalBean = (HospitalListInfo.RegistedHosptListBean) getArguments().getSerializable("hospitalListBean");
            cityName = getArguments().getString("cityName");
        }
        // The bean is passed even when null, so the view model must cope with a missing hospital.
        return new AppointmentHospitalNowViewModel(this, (FragmentAppointmentHospitalNowBinding) binding, hospitalBean);
    }

    /**
     * Use this factory so the arguments are attached before the view model is created.
     */
    public static AppointmentHospitalNowFragment newInstance(Bundle args) {
        AppointmentHospitalNowFragment fragment = new AppointmentHospitalNowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflated and built again on every call, so each dialog shows the display info it was given.
     */
    public void showConfirmDialog(AppointmentHospitalDisplayInfo appointmentHospitalDisplayInfo) {
        final DialogAppointmentConfirmBinding appointmentDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_appointment_confirm, null, false);
        appointmentDialogBinding.setDisplayInfo(appointmentHospitalDisplayInfo);

        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setView(appointmentDialogBinding.getRoot())
                .setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((AppointmentHospitalNowViewModel) viewModel).submitAppointment();
                    }
                })
                .setNegativeButton(R.string.dialog_negative, null)
                .setCancelable(false)
                .create()
                .show();
    }


    /**
     * 显示时间选择器
     */
    public void showDatePicker(Calendar tomorrow) {

        // The first call fixes both the starting date and the minimum date; the Calendar passed in
        // later calls is ignored.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(context, R.style.DatePickerCustom,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            ((AppointmentHospitalNowViewModel) viewModel).onDateSet(view, year, month, dayOfMonth);
                        }
                    },
                    tomorrow.get(Calendar.YEAR),
                    tomorrow.get(Calendar.MONTH),
                    tomorrow.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setCanceledOnTouchOutside(true);
            // The minimum is the exact time in tomorrow, so no earlier day can be picked.
            datePickerDialog.getDatePicker().setMinDate(tomorrow.getTime().getTime());
        }
        datePickerDialog.show();
    }

    /**
     * 显示选择门诊弹窗
     */
    public void showItemsDialog(String[] listStrings) {

        // The first listStrings array is the one shown from then on, and which in the callback
        // indexes into that array.
        if (itemsDialog == null) {

            itemsDialog = new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                    .setItems(listStrings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((AppointmentHospitalNowViewModel) viewModel).selectDepartment(which);
                        }
                    }).create();

            itemsDialog.setCanceledOnTouchOutside(true);
        }
        itemsDialog.show();

    }
}

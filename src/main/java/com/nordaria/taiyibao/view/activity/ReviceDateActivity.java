/*
 * Lets the user change an appointment date. The view model calls showDatePicker with a start date
 * and an allowed range, and the picked date returns through DateSetListener to onDateSelected.
 * showAppointmentDialog then reports the outcome, and its confirm button calls finishWithResult.
 * Both dialogs are built on first use and kept afterwards.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.app.DatePickerDialog;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityReviceDateBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.ReviceDateViewModel;

import java.util.Calendar;

public class ReviceDateActivity extends BaseActivity {


    /**
     * Built on the first showDatePicker call; its initial date comes only from that call's
     * calendar.
     */
    private DatePickerDialog datePickerDialog;
    private AlertDialog appointmentDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revice_date;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    protected ReviceDateViewModel createViewModel() {
        ReviceDateViewModel viewModel = new ReviceDateViewModel(this, (ActivityReviceDateBinding) binding);
        ((ActivityReviceDateBinding) binding).setViewModel(viewModel);
        return viewModel;
    }

    /**
     * 显示修改日期选择器
     *
     * @param calendar 初始选中的日期
     * @param minDate  可选的最早日期
     * @param maxDate  可选的最晚日期
     */
    public void showDatePicker(Calendar calendar, long minDate, long maxDate) {
        // Later calls reuse the dialog, so calendar is read only here, while minDate and maxDate
        // are reapplied on every call. On API 21 and above the DatePickerCustom theme is applied;
        // below it the default theme is used.
        if (datePickerDialog == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                datePickerDialog = new DatePickerDialog(this, R.style.DatePickerCustom,
                        new DateSetListener(), calendar.get(Calendar.YEAR), calendar
                        .get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                datePickerDialog = new DatePickerDialog(this, new DateSetListener(),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
            }
        }
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // Exceptions from setting the range are caught and dropped, so the dialog still opens even
        // if setting the limits throws.
        try {
            datePicker.setMinDate(minDate);
            datePicker.setMaxDate(maxDate);
        } catch (Exception e) {

        }
        datePickerDialog.setCustomTitle(null);
        datePickerDialog.show();
    }

    /**
     * 显示预约结果弹窗
     *
     * @param content 弹窗内容
     */
    public void showAppointmentDialog(boolean isSuccess, String content) {
        // The title and content are written only when the dialog is first built, so later calls
        // show the first call's text. When isSuccess is false, both are left empty. The dialog is
        // non-cancelable, so back and outside touches do not close it.
        if (appointmentDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_appointment, null);
            TextView tvTitle = view.findViewById(R.id.tv_appointment_dialog_title);
            TextView tvContent = view.findViewById(R.id.tv_appointment_dialog_content);
            view.findViewById(R.id.bt_appointment_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ReviceDateViewModel) viewModel).finishWithResult();
                }
            });
            if (isSuccess) {
                tvTitle.setText("修改预约成功");
                tvContent.setText(content);
            } else {
                tvTitle.setText("");
                tvContent.setText("");
            }
            appointmentDialog = new AlertDialog.Builder(context).setView(view)
                    .setCancelable(false)
                    .create();
        }
        appointmentDialog.show();
    }

    /**
     * Inner non-static class, so it can reach the activity's viewModel. It forwards the picker and
     * the chosen fields unchanged; month is zero-based as DatePicker gives it, so March arrives as
     * 2.
     */
    private class DateSetListener implements DatePickerDialog.OnDateSetListener {


        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            ((ReviceDateViewModel) viewModel).onDateSelected(view, year, month, dayOfMonth);
        }
    }

}

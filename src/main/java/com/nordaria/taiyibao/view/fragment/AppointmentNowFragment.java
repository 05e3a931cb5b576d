/*
 * Booking form for a service package at a shop. The package and child package come from the
 * arguments, and the view model drives several dialogs through this fragment: a shop list, a date
 * picker, a confirmation, a result and a no-shop notice. Choices go back through the inherited
 * viewModel: selectShop, onDateSet and submit. The confirmation, result and shop-list dialogs are
 * rebuilt on each call so they show fresh content. The date picker and the no-shop dialog are
 * built once and reused.
 */
package com.nordaria.taiyibao.view.fragment;

import com.nordaria.taiyibao.base.BaseFragment;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.DialogAppointmentBinding;
import com.nordaria.taiyibao.databinding.FragmentAppointmentNowBinding;
import com.nordaria.taiyibao.databinding.ItemAppointmentNowBinding;
import com.nordaria.taiyibao.model.ChildPackageInfo;
import com.nordaria.taiyibao.model.PackageInfo;
import com.nordaria.taiyibao.view.activity.AppointmentActivity;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentNowFragmentViewModel;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.viewModel.itemViewModel.AppointmentDialogViewModel;

import java.util.Calendar;

public class AppointmentNowFragment extends BaseFragment {


    /**
     * Built on first use; its date range is reset on every showDatePicker call.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Kept across calls and reconfigured each time showItemsDialog rebuilds the shop list.
     */
    private AlertDialog.Builder itemsDialogBuilder;
    private AlertDialog itemsDialog;
    private PackageInfo packageInfo;
    /**
     * Read from the "childPackageInfo" argument; may be null.
     */
    private ChildPackageInfo.ProductChildrenBean childPackage;
    /**
     * Root view of the most recent confirmation dialog.
     */
    private View itemView;
    private AlertDialog confirmDialog;
    private AlertDialog appointmentDialog;
    private AlertDialog noShopDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointment_now;
    }

    @Override
    protected void bindData() {
        ((FragmentAppointmentNowBinding) binding).setViewModel((AppointmentNowFragmentViewModel) viewModel);
    }

    @Override
    protected BaseFragmentViewModel bindViewModel(Bundle savedInstanceState) {
        return createViewModel(savedInstanceState);
    }

    /**
     * Both values stay null when there are no arguments and are passed to the view model that way.
     */
    protected AppointmentNowFragmentViewModel createViewModel(Bundle savedInstanceState) {
        if (getArguments() != null) {
            packageInfo = (PackageInfo) getArguments().getSerializable("packageInfo");
            childPackage = (ChildPackageInfo.ProductChildrenBean) getArguments().getSerializable("childPackageInfo");
        }
        return new AppointmentNowFragmentViewModel(this, (FragmentAppointmentNowBinding) binding, packageInfo, childPackage);
    }

    public static AppointmentNowFragment newInstance(Bundle args) {
        AppointmentNowFragment fragment = new AppointmentNowFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 隐藏弹出框
     */
    public void dismissAppointmentDialog() {
        // Does nothing if the result dialog was never shown.
        if (appointmentDialog != null) {
            appointmentDialog.dismiss();
        }
    }

    /**
     * 显示确认预约弹窗
     */
    public void showProductConfirmDialog(PackageInfo packageInfo, PackageInfo.ProductDetailBean.PkecMerchantWithShopBean.PkecShopsBean shopBean, String content) {
        // A fresh view is inflated on every call, and the dialog is rebuilt around it so each call
        // shows its own content.
        ItemAppointmentNowBinding appointmentDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_appointment_now, null, false);
        // The packageInfo parameter, not the field, supplies the product detail, and the context
        // must be an AppointmentActivity.
        appointmentDialogBinding.setViewModel(new AppointmentDialogViewModel((AppointmentActivity) context, packageInfo.getProductDetail(), shopBean, content));

        itemView = appointmentDialogBinding.getRoot();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (confirmDialog == null) {
            // Unlike the result dialog, this one can be cancelled; only the positive button calls
            // submit.
            confirmDialog = new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                    .setView(itemView)
                    .setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((AppointmentNowFragmentViewModel) viewModel).submit();
                        }
                    })
                    .setNegativeButton(R.string.dialog_negative, null)
                    .setCancelable(true)
                    .create();
        }
        confirmDialog.show();
    }


    /**
     * 显示预约结果弹窗
     */
    public void showAppointmentDialog(String result, String content) {
        // The dialog is rebuilt on every call, so it shows the result and content of that call.
        // It is not cancelable, and dismissAppointmentDialog closes it.
        if (appointmentDialog != null) {
            appointmentDialog.dismiss();
            appointmentDialog = null;
        }
        if (appointmentDialog == null) {
            // The result and content are set on the binding before the dialog is created, so the
            // first display shows them.
            DialogAppointmentBinding appointmentDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_appointment, null, false);
            appointmentDialogBinding.setResult(result);
            appointmentDialogBinding.setContent(content);
            // Gives the layout the fragment's view model, so controls in the dialog can call back
            // into it.
            appointmentDialogBinding.setViewModel((AppointmentNowFragmentViewModel) viewModel);
            appointmentDialog = new AlertDialog.Builder(context)
                    .setView(appointmentDialogBinding.getRoot())
                    .setCancelable(false)
                    .create();
        }
        appointmentDialog.show();
    }

    /**
     * 显示时间选择器
     */
    public void showDatePicker(Calendar tomorrow, long lastDate) {

        // The starting date comes from the first call only; later calls still update the allowed
        // range below.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(context, R.style.DatePickerCustom,
                    new DateSetListener(),
                    tomorrow.get(Calendar.YEAR),
                    tomorrow.get(Calendar.MONTH),
                    tomorrow.get(Calendar.DAY_OF_MONTH));

        }

        DatePicker datePicker = datePickerDialog.getDatePicker();
        // lastDate is an epoch-millisecond bound; if either setter throws, the exception is
        // dropped and the picker shows with whatever range it already had.
        try {
            datePicker.setMinDate(tomorrow.getTimeInMillis());
            datePicker.setMaxDate(lastDate);
        } catch (Exception e) {
        }
        // Drops any custom title view before showing.
        datePickerDialog.setCustomTitle(null);
        datePickerDialog.show();
    }


    /**
     * 显示门店列表选择框
     */
    public void showItemsDialog(String[] shops) {

        // The dialog is rebuilt on every call with the given shops array, and which indexes
        // into it.
        if (itemsDialog != null) {
            itemsDialog.dismiss();
            itemsDialog = null;
        }
        if (itemsDialog == null) {
            // The builder is reused; setItems replaces the items and the listener from the
            // previous call.
            if (itemsDialogBuilder == null)itemsDialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
                itemsDialogBuilder
                        .setItems(shops, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                ((AppointmentNowFragmentViewModel) viewModel).selectShop(which);
                            }
                        });
                itemsDialogBuilder.setIcon(null);
                itemsDialog = itemsDialogBuilder.create();
                itemsDialog.show();

        }
        itemsDialog.show();
        // 弹窗宽度设为屏幕宽度的4/5
        WindowManager windowManager = ((BaseActivity) context).getWindowManager();
        // The width is applied after show, when the dialog window has its attributes.
        WindowManager.LayoutParams p = itemsDialog.getWindow().getAttributes();
        // Integer division comes first: a width of 1080 gives 1080/5 = 216, times 4 = 864, while
        // 1079 gives 215 * 4 = 860.
        p.width = windowManager.getDefaultDisplay().getWidth() / 5 * 4;
        itemsDialog.getWindow().setAttributes(p);
    }


    /**
     * Forwards the chosen date to the view model; the month is zero-based, as DatePicker reports
     * it.
     */
    private class DateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            ((AppointmentNowFragmentViewModel) viewModel).onDateSet(view, year, month, dayOfMonth);

        }
    }

    /**
     * 无门店可选择弹窗
     */
    public void showNoShopDialog() {
        // Built once; it only has an OK button, which just closes it.
        if (noShopDialog == null){
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
            builder.setTitle(R.string.no_shop_to_select);
            builder.setPositiveButton(R.string.dialog_positive, null);
            noShopDialog = builder.create();
        }
        noShopDialog.show();
    }
}

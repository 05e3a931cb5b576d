/*
 * Fragment listing appointments for one order status, which it takes from its arguments;
 * MyAppointmentFragmentViewModel drives the list. The host can filter again through
 * filterByStatus. showCancelDialog asks for confirmation before the view model cancels an order.
 * bindData leaves the binding untouched here.
 */
package com.nordaria.taiyibao.view.fragment;

import com.nordaria.taiyibao.base.BaseFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.FragmentMyAppointmentBinding;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.MyAppointmentFragmentViewModel;

public class MyAppointmentFragment extends BaseFragment {

    @Override
    protected BaseFragmentViewModel bindViewModel(Bundle savedInstanceState) {
        return createViewModel(savedInstanceState);
    }

    protected MyAppointmentFragmentViewModel createViewModel(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without an argument bundle, no view model is built and null is returned.
        if (bundle == null) return null;

        // getInt yields 0 when the bundle has no "orderStatus" entry.
        int orderStatus = bundle.getInt("orderStatus");
        return new MyAppointmentFragmentViewModel(this, (FragmentMyAppointmentBinding) binding, orderStatus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_appointment;
    }

    @Override
    protected void bindData() {

    }

    public static MyAppointmentFragment newInstance(Bundle bundle) {
        MyAppointmentFragment fragment = new MyAppointmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes the new status to the view model's rescheduleOrder; the fragment keeps no status of
     * its own.
     */
    public void filterByStatus(int orderStatus) {
        ((MyAppointmentFragmentViewModel) viewModel).rescheduleOrder(orderStatus);
    }

    public void showCancelDialog(final int orderId) {
        // The title asks whether to cancel the current appointment. Only the positive button acts;
        // the negative one just closes the dialog.
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle("是否取消当前预约")
                .setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the fragment's field at click time; the local variable shares its
                        // name.
                        MyAppointmentFragmentViewModel viewModel = (MyAppointmentFragmentViewModel) MyAppointmentFragment.this.viewModel;
                        viewModel.cancelOrder(orderId);
                    }
                })
                .setNegativeButton(R.string.dialog_negative, null)
                .create()
                .show();
    }
}

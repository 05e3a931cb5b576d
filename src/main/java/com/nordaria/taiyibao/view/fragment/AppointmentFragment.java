/*
 * Screen for appointments that only joins its layout to an AppointmentFragmentViewModel: the base
 * class gets the layout id and the view model from this fragment, and bindData hands the inherited
 * viewModel to the layout.
 */
package com.nordaria.taiyibao.view.fragment;

import com.nordaria.taiyibao.base.BaseFragment;
import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.FragmentAppointmentBinding;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentFragmentViewModel;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;

public class AppointmentFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointment;
    }

    @Override
    protected void bindData() {
        ((FragmentAppointmentBinding) binding).setViewModel((AppointmentFragmentViewModel) viewModel);
    }

    @Override
    protected BaseFragmentViewModel bindViewModel(Bundle savedInstanceState) {
        return createViewModel(savedInstanceState);
    }

    /**
     * Builds a new model on each call and keeps no reference of its own.
     */
    protected AppointmentFragmentViewModel createViewModel(Bundle savedInstanceState) {
        return new AppointmentFragmentViewModel(this, (FragmentAppointmentBinding) binding);
    }
}

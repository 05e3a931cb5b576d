/*
 * Binds activity_call_doctor to a CallDoctorViewModel, built in bindData from this activity and
 * the inflated binding and then set as the layout's viewModel variable, so the base class forwards
 * its lifecycle, menu and permission callbacks to it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityCallDoctorBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.CallDoctorViewModel;

public class CallDoctorActivity extends BaseActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_call_doctor;
  }

  @Override
  protected BaseViewModel bindData() {
    return createCallDoctorViewModel();
  }

  protected CallDoctorViewModel createCallDoctorViewModel() {
    CallDoctorViewModel viewModel = new CallDoctorViewModel(this, (ActivityCallDoctorBinding) binding);
    ((ActivityCallDoctorBinding) binding).setViewModel(viewModel);
    return viewModel;
  }

}

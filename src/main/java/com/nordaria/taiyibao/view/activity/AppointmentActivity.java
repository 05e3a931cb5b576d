/*
 * Shows the activity_appointment layout and hands its behaviour to an AppointmentViewModel. The
 * base onCreate calls bindData after the layout is inflated, so the cast binding is the generated
 * appointment binding, which receives the new view model as its viewModel variable.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityAppointmentBinding;
import com.nordaria.taiyibao.viewModel.activityViewModel.AppointmentViewModel;
import com.nordaria.taiyibao.base.BaseViewModel;

public class AppointmentActivity extends BaseActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_appointment;
  }

  @Override
  protected BaseViewModel bindData() {
    return createAppointmentViewModel();
  }

  protected AppointmentViewModel createAppointmentViewModel() {
    AppointmentViewModel viewModel = new AppointmentViewModel(this, (ActivityAppointmentBinding) binding);
    ((ActivityAppointmentBinding) binding).setViewModel(viewModel);
    return viewModel;
  }

}

/*
 * Binds the activity_appointment_hospital layout to an AppointmentHospitalViewModel.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityAppointmentHospitalBinding;
import com.nordaria.taiyibao.viewModel.activityViewModel.AppointmentHospitalViewModel;
import com.nordaria.taiyibao.base.BaseViewModel;

public class AppointmentHospitalActivity extends BaseActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_appointment_hospital;
  }

  @Override
  protected BaseViewModel bindData() {
    return createAppointmentHospitalViewModel();
  }

  /**
   * The class extends the raw BaseActivity, so binding is typed as ViewDataBinding and must be
   * cast; the view model receives the binding and is also set as the layout's viewModel variable
   * so layout expressions can reach it.
   */
  protected AppointmentHospitalViewModel createAppointmentHospitalViewModel() {
    AppointmentHospitalViewModel viewModel = new AppointmentHospitalViewModel(this, (ActivityAppointmentHospitalBinding) binding);
    ((ActivityAppointmentHospitalBinding) binding).setViewModel(viewModel);
    return viewModel;
  }

}

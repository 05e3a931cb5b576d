/*
 * Appointment list screen: the base activity inflates activity_my_appointment, and initViewModel
 * creates the view model, binds it to the layout, and returns it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityMyAppointmentBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.MyAppointmentViewModel;

public class MyAppointmentActivity extends BaseActivity {

  @Override protected int getLayoutId() {
    return R.layout.activity_my_appointment;
  }

  @Override protected BaseViewModel bindData() {
    return initViewModel();
  }

  /**
   * Called through bindData, after the base class has created the binding used in the cast.
   */
  protected MyAppointmentViewModel initViewModel() {
    MyAppointmentViewModel vm =
        new MyAppointmentViewModel(this, (ActivityMyAppointmentBinding) binding);
    ((ActivityMyAppointmentBinding) binding).setViewModel(vm);
    return vm;
  }
}

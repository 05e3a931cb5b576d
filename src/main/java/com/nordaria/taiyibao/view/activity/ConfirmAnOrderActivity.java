/*
 * Binds activity_confirm_an_order to a ConfirmAnOrderViewModel and also registers the screen with
 * AppManager.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityConfirmAnOrderBinding;
import com.nordaria.taiyibao.util.AppManager;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.ConfirmAnOrderViewModel;

public class ConfirmAnOrderActivity extends BaseActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_confirm_an_order;
  }

  @Override
  protected BaseViewModel bindData() {
    return createConfirmAnOrderViewModel();
  }

  protected ConfirmAnOrderViewModel createConfirmAnOrderViewModel() {
    ConfirmAnOrderViewModel viewModel = new ConfirmAnOrderViewModel(this, (ActivityConfirmAnOrderBinding) binding);
    // Besides the base class's static activities list, this screen is registered with AppManager
    // while its view model is created during onCreate.
    AppManager.getAppManager().addActivity(this);
    ((ActivityConfirmAnOrderBinding) binding).setViewModel(viewModel);
    return viewModel;
  }

}

/*
 * Insurance mall screen: the base activity inflates activity_insurance_mall, and initViewModel
 * builds the view model, attaches it to the binding, and returns it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityInsuranceMallBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.InsuranceMallViewModel;

public class InsuranceMallActivity extends BaseActivity {

  @Override protected int getLayoutId() {
    return R.layout.activity_insurance_mall;
  }

  @Override protected BaseViewModel bindData() {
    return initViewModel();
  }

  /**
   * Called through bindData; the returned view model is what the base class receives.
   */
  protected InsuranceMallViewModel initViewModel() {
    InsuranceMallViewModel vm =
        new InsuranceMallViewModel(this, (ActivityInsuranceMallBinding) binding);
    ((ActivityInsuranceMallBinding) binding).setViewModel(vm);
    return vm;
  }
}

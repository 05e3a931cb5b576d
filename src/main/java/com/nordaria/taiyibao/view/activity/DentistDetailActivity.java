/*
 * Binds activity_dentist_detail to a DentistDetailViewModel, created in bindData during the base
 * onCreate from this activity and the already inflated binding, and set as the layout's viewModel
 * variable so layout expressions can reach it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityDentistDetailBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.DentistDetailViewModel;

public class DentistDetailActivity extends BaseActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_dentist_detail;
  }

  @Override
  protected BaseViewModel bindData() {
    return createDentistDetailViewModel();
  }

  protected DentistDetailViewModel createDentistDetailViewModel() {
    DentistDetailViewModel viewModel = new DentistDetailViewModel(this, (ActivityDentistDetailBinding) binding);
    ((ActivityDentistDetailBinding) binding).setViewModel(viewModel);
    return viewModel;
  }

}

/*
 * Report list screen: the base activity inflates activity_list_reports, and initViewModel builds
 * the view model, binds it to the layout, and returns it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityListReportsBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.ListReportsViewModel;

public class ListReportsActivity extends BaseActivity {

  @Override protected int getLayoutId() {
    return R.layout.activity_list_reports;
  }

  @Override protected BaseViewModel bindData() {
    return initViewModel();
  }

  /**
   * Called through bindData, after the base class has created the binding used in the cast.
   */
  protected ListReportsViewModel initViewModel() {
    ListReportsViewModel vm = new ListReportsViewModel(this, (ActivityListReportsBinding) binding);
    ((ActivityListReportsBinding) binding).setViewModel(vm);
    return vm;
  }
}

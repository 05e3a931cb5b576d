/*
 * Binds the activity_change_card layout to a ChangeTakeCardViewModel.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityChangeCardBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.ChangeTakeCardViewModel;

public class ChangeTakeCardActivity extends BaseActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_change_card;
  }

  @Override
  protected BaseViewModel bindData() {
    return createChangeTakeCardViewModel();
  }

  /**
   * Reached through bindData during the base onCreate, after binding holds the inflated layout;
   * the returned view model then receives the forwarded lifecycle and result callbacks.
   */
  protected ChangeTakeCardViewModel createChangeTakeCardViewModel() {
    ChangeTakeCardViewModel viewModel = new ChangeTakeCardViewModel(this, (ActivityChangeCardBinding) binding);
    ((ActivityChangeCardBinding) binding).setViewModel(viewModel);
    return viewModel;
  }

}

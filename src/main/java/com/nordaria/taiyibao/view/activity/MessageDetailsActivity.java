/*
 * Message details screen: the base activity inflates activity_message_details, and initViewModel
 * creates the view model, sets it on the binding, and returns it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityMessageDetailsBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.MessageDetailsViewModel;

public class MessageDetailsActivity extends BaseActivity {

  @Override protected int getLayoutId() {
    return R.layout.activity_message_details;
  }

  @Override protected BaseViewModel bindData() {
    return initViewModel();
  }

  /**
   * Called from bindData. The binding cast relies on the layout id returned by getLayoutId.
   */
  protected MessageDetailsViewModel initViewModel() {
    MessageDetailsViewModel vm =
        new MessageDetailsViewModel(this, (ActivityMessageDetailsBinding) binding);
    ((ActivityMessageDetailsBinding) binding).setViewModel(vm);
    return vm;
  }
}

/*
 * Account list screen. It sets up the toolbar as the support action bar with the more_login title,
 * then binds the MultipleAccountsViewModel to the layout.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityMultipleAccountsBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.MultipleAccountsViewModel;

public class MultipleAccountsActivity extends BaseActivity {

  @Override protected int getLayoutId() {
    return R.layout.activity_multiple_accounts;
  }

  @Override protected BaseViewModel bindData() {
    return initViewModel();
  }

  /**
   * The view model is created first but attached to the binding only after the toolbar is set up.
   * The inner toolbar's own title is cleared before it becomes the action bar, so the include's
   * title is the one shown.
   */
  protected MultipleAccountsViewModel initViewModel() {
    MultipleAccountsViewModel vm =
        new MultipleAccountsViewModel(this, (ActivityMultipleAccountsBinding) binding);
    ((ActivityMultipleAccountsBinding) binding).toolbarLayout.setTitle(getString(R.string.more_login));
    ((ActivityMultipleAccountsBinding) binding).toolbarLayout.toolbar.setTitle("");
    setSupportActionBar(((ActivityMultipleAccountsBinding) binding).toolbarLayout.toolbar);
    ((ActivityMultipleAccountsBinding) binding).setViewModel(vm);
    return vm;
  }
}

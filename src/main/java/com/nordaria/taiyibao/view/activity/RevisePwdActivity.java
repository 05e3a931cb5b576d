/*
 * Ties the password-change screen to its layout and view model. bindData builds a
 * RevisePswViewModel over the inherited binding and sets it as the layout's viewModel variable, so
 * the layout's expressions can reach it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityRevisePwdBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.RevisePswViewModel;

public class RevisePwdActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_revise_pwd;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    protected RevisePswViewModel createViewModel() {
        // The cast holds only when binding was inflated from the layout that getLayoutId returns,
        // because that layout generates ActivityRevisePwdBinding.
        RevisePswViewModel vm = new RevisePswViewModel(this, (ActivityRevisePwdBinding) binding);
        ((ActivityRevisePwdBinding) binding).setViewModel(vm);
        return vm;
    }
}

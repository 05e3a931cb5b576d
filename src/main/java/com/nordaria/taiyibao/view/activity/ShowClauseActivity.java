/*
 * Ties the clause-display screen to its layout. bindData creates a ShowClauseViewModel over the
 * inherited binding and sets it as the layout's viewModel variable before returning it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityShowClauseBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.ShowClauseViewModel;

public class ShowClauseActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_clause;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    protected ShowClauseViewModel createViewModel() {
        // The cast holds only when binding was inflated from activity_show_clause, the layout that
        // getLayoutId returns.
        ShowClauseViewModel vm = new ShowClauseViewModel(this, (ActivityShowClauseBinding) binding);
        ((ActivityShowClauseBinding) binding).setViewModel(vm);
        return vm;
    }
}

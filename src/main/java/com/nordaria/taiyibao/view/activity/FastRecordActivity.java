/*
 * Binds the fast-record layout to a FastRecordViewModel. bindData delegates to initViewModel,
 * which builds the view model over the inherited binding (cast to ActivityFastRecordBinding), sets
 * it as the layout's viewModel variable and returns it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityFastRecordBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.FastRecordViewModel;

public class FastRecordActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_record;
    }

    protected FastRecordViewModel initViewModel() {
        FastRecordViewModel viewModel = new FastRecordViewModel(this, (ActivityFastRecordBinding) binding);
        ((ActivityFastRecordBinding) binding).setViewModel(viewModel);

        return viewModel;
    }

    @Override
    protected BaseViewModel bindData() {
        return initViewModel();
    }
}

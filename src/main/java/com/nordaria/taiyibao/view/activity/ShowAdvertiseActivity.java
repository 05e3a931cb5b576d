/*
 * Ties the advertisement screen to its layout. bindData creates a ShowAdvertiseViewModel over the
 * inherited binding and sets it as the layout's viewModel variable before handing it back.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityShowAdvertiseBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.ShowAdvertiseViewModel;

public class ShowAdvertiseActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_advertise;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    protected ShowAdvertiseViewModel createViewModel() {
        // The cast to ActivityShowAdvertiseBinding relies on binding being inflated from
        // activity_show_advertise, the layout getLayoutId returns.
        ShowAdvertiseViewModel vm = new ShowAdvertiseViewModel(this, (ActivityShowAdvertiseBinding) binding);
        ((ActivityShowAdvertiseBinding) binding).setViewModel(vm);
        return vm;
    }
}

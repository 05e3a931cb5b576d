/*
 * Ties the online-store screen to its layout. bindData creates a StoreOnlineViewModel over the
 * inherited binding and sets it as the layout's viewModel variable before returning it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityStoreOnlineBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.StoreOnlineViewModel;

public class StoreOnlineActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_online;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    protected StoreOnlineViewModel createViewModel() {
        // The cast holds only if binding was inflated from activity_store_online, the layout that
        // getLayoutId returns.
        StoreOnlineViewModel vm = new StoreOnlineViewModel(this, (ActivityStoreOnlineBinding) binding);
        ((ActivityStoreOnlineBinding) binding).setViewModel(vm);
        return vm;
    }
}

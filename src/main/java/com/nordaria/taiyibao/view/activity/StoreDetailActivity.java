/*
 * Ties the store-detail screen to its layout. bindData creates a StoreDetailViewModel over the
 * inherited binding and sets it as the layout's viewModel variable before returning it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityStoreDetailBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.StoreDetailViewModel;

public class StoreDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    protected StoreDetailViewModel createViewModel() {
        // The cast holds only if binding was inflated from activity_store_detail, the layout
        // getLayoutId returns.
        StoreDetailViewModel vm = new StoreDetailViewModel(this, (ActivityStoreDetailBinding) binding);
        ((ActivityStoreDetailBinding) binding).setViewModel(vm);
        return vm;
    }


}

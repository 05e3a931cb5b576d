/*
 * Store detail screen: supplies the activity_store_detail layout, creates a StoreDetailViewModel,
 * binds it to the layout's vm variable and returns it.
 */
package com.nordaria.taiyibao.home.inquiry;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivityStoreDetailBinding;

/**
 * 门店详情
 */

public class StoreDetailActivity extends BaseActivity<ActivityStoreDetailBinding, StoreDetailViewModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected StoreDetailViewModel bindData() {
        StoreDetailViewModel viewModel = new StoreDetailViewModel(this, binding);
        binding.setVm(viewModel);
        return viewModel;
    }
}

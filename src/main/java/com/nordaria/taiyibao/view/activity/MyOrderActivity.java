/*
 * Hosts MyOrderViewModel on the activity_order layout: the view model receives the binding and is
 * set as its viewModel variable, and bindData returns it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityOrderBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.MyOrderViewModel;

public class MyOrderActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }
    /**
     * ActivityOrderBinding is the class data binding generates for activity_order, so the cast and
     * getLayoutId must change together.
     */
    protected MyOrderViewModel createViewModel() {
        MyOrderViewModel viewModel = new MyOrderViewModel(this, (ActivityOrderBinding) binding);
        ((ActivityOrderBinding) binding).setViewModel(viewModel);
        return viewModel;
    }
}

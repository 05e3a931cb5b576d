/*
 * Hosts the order list screen: it supplies the layout resource and creates a MyOrderViewModel for
 * the generated binding, which it also installs as the layout's vm variable.
 */
package com.nordaria.taiyibao.personal.order;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivityOrderBinding;

public class MyOrderActivity extends BaseActivity<ActivityOrderBinding, MyOrderViewModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected MyOrderViewModel bindData() {
        MyOrderViewModel vm = new MyOrderViewModel(this, binding);
        binding.setVm(vm);
        return vm;
    }
}

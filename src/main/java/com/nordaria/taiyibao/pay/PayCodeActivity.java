/*
 * Hosts the payment-code screen. Before inflation the window gets FLAG_SECURE, which blocks
 * screenshots and display on non-secure screens. bindData then creates PayCodeViewModel, puts it
 * into the layout binding and returns it.
 */
package com.nordaria.taiyibao.pay;

import android.view.WindowManager;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivityPayCodeBinding;

/**
 * 直付码
 */
public class PayCodeActivity extends BaseActivity<ActivityPayCodeBinding, PayCodeViewModel> {

    @Override
    protected void beforeInflater() {
        super.beforeInflater();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_code;
    }

    @Override
    protected PayCodeViewModel bindData() {
        PayCodeViewModel viewModel = new PayCodeViewModel(this,binding);
        binding.setVm(viewModel);
        return viewModel;
    }
}

/*
 * Activity-level model whose initData places a PayCodeFragment in the flContent container; it
 * makes no network requests, so all loading happens in the fragment.
 */
package com.nordaria.taiyibao.pay;

import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.databinding.ActivityPayCodeBinding;

/**
 * 直付码首页
 */
public class PayCodeViewModel extends BaseViewModel<PayCodeActivity, ActivityPayCodeBinding> {

    public PayCodeViewModel(PayCodeActivity context, ActivityPayCodeBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadRootFragment(R.id.flContent, new PayCodeFragment());
    }

    @Override
    public void requestNet() {

    }
}

/*
 * Shows the mall web page and a no-permission layout, while MallFragmentViewModel does the
 * loading. A back press steps back through the web view's history while it can, and reaches the
 * base class only once no earlier page is left. The view model calls showNoPermission when the
 * mall function is not open.
 */
package com.nordaria.taiyibao.mall;

import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragment;
import com.nordaria.taiyibao.databinding.FragmentMallBinding;

public class MallFragment extends BaseFragment<FragmentMallBinding, MallFragmentViewModel>{

    public static MallFragment newInstance(){
        return new MallFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void bindData() {
        binding.setVm(viewModel);
    }

    @Override
    protected MallFragmentViewModel bindViewModel(Bundle savedInstanceState) {
        return new MallFragmentViewModel(this,binding);
    }

    @Override
    public boolean onBackPressedSupport() {
        if (binding.webMall.canGoBack()) {
            binding.webMall.goBack();  //后退
            return true;
        }
        return super.onBackPressedSupport();
    }

    public void showNoPermission() {
        binding.layoutNoPermission.setIsShow(true);
        binding.layoutNoPermission.setDescribe(getString(R.string.insurance_not_be_opened));
    }
}

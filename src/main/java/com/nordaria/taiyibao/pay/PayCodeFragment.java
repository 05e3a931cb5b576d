/*
 * Fragment layer of the payment-code screen: bindViewModel turns on its options menu and creates
 * PayCodeFragmentViewModel, and bindData puts that model into the layout binding.
 */
package com.nordaria.taiyibao.pay;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragment;
import com.nordaria.taiyibao.databinding.FragmentPayCodeBinding;

public class PayCodeFragment extends BaseFragment<FragmentPayCodeBinding, PayCodeFragmentViewModel> {

    @Override
    protected void bindData() {
        binding.setVm(viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_code;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back finishes the whole host activity rather than popping this fragment; returning true
        // marks the press as handled.
        getActivity().finish();
        return true;
    }

    @Override
    protected PayCodeFragmentViewModel bindViewModel(@Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return new PayCodeFragmentViewModel(this,binding);
    }

}

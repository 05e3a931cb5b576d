/*
 * Shows the outcome of a code payment. getInstance stores the given Bundle as the arguments, and
 * bindViewModel reads the DealResponseInfo saved under dealInfo into a public field before it
 * builds the view model, which reads that field in its initData.
 */
package com.nordaria.taiyibao.pay;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragment;
import com.nordaria.taiyibao.databinding.FragmentPayResultBinding;
import com.nordaria.taiyibao.model.DealResponseInfo;

public class PayResultByCodeFragment extends BaseFragment<FragmentPayResultBinding, PayResultByCodeFragmentViewModel> {
    /**
     * Stays null when there are no arguments or the arguments hold no dealInfo entry.
     */
    public DealResponseInfo dealResponseInfo;

    public static PayResultByCodeFragment getInstance(Bundle bundle) {
        PayResultByCodeFragment fragment = new PayResultByCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindData() {
        binding.setVm(viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_result;
    }

    @Override
    protected PayResultByCodeFragmentViewModel bindViewModel(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            dealResponseInfo = (DealResponseInfo) getArguments().getSerializable("dealInfo");
        }
        return new PayResultByCodeFragmentViewModel(this,binding);
    }

}

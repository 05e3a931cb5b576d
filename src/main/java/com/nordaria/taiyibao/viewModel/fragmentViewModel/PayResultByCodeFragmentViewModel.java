/*
 * Shows the outcome of a payment made with the code. initData takes the deal info held by the
 * fragment and titles the screen by its error code. It also loads the shop image with Glide, and
 * back navigation closes the screen.
 */
package com.nordaria.taiyibao.viewModel.fragmentViewModel;

import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.bumptech.glide.Glide;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.FragmentPayResultBinding;
import com.nordaria.taiyibao.model.DealResponseInfo;
import com.nordaria.taiyibao.view.fragment.PayResultByCodeFragment;

/**
 * 直付结果VM
 *
 */

public class PayResultByCodeFragmentViewModel extends
        BaseFragmentViewModel<PayResultByCodeFragment, FragmentPayResultBinding> {

    public ObservableField<DealResponseInfo> dealInfo = new ObservableField<>();

    public PayResultByCodeFragmentViewModel(PayResultByCodeFragment fragment,
                                        FragmentPayResultBinding dataBinding) {
        super(fragment, dataBinding);
    }

    public void onBackClick(View view) {
        context.finish();
    }

    /**
     * Left empty because all data comes from the fragment.
     */
    @Override
    public void requestNet() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // fragment.dealInfo must be non-null, or the getErrorCode call below throws.
        dealInfo.set(fragment.dealInfo);
        binding.toolbarBinding.toolbar.setTitle("");
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new PopBackClickListener());
        // Error code 2 gives the success title; any other value gives the failure title.
        binding.toolbarBinding.setTitle(dealInfo.get().getErrorCode() == 2 ? getString(R.string.deal_success) : getString(R.string.deal_failed));
        // Any exception from the image load is swallowed, so the result screen still shows without
        // the shop image.
        try {
            Glide.with(fragment).load("https://www.payapp.example/" + dealInfo.get().getShopImg()).into(binding.shopImage);
        } catch (Exception ignored) {
        }
    }
}

/*
 * Fills the payment-result page from the DealResponseInfo held by its fragment. The toolbar title
 * shows failure for error code 2 and success for any other code, and the store logo loads through
 * Glide from UrlRemote.URL_IMAGE plus the shop image path.
 */
package com.nordaria.taiyibao.pay;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.bumptech.glide.Glide;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.comm.UrlRemote;
import com.nordaria.taiyibao.databinding.FragmentPayResultBinding;
import com.nordaria.taiyibao.model.DealResponseInfo;

/**
 * 直付码
 */
public class PayResultByCodeFragmentViewModel extends BaseFragmentViewModel<PayResultByCodeFragment, FragmentPayResultBinding> {

    public ObservableField<DealResponseInfo> dealResponseInfo = new ObservableField<>();

    public PayResultByCodeFragmentViewModel(PayResultByCodeFragment context, FragmentPayResultBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires fragment.dealResponseInfo to be non-null, since the lines that follow
        // dereference it.
        dealResponseInfo.set(fragment.dealResponseInfo);
        binding.payResultToolbar.toolbar.setTitle("");
        binding.payResultToolbar.toolbar.setNavigationOnClickListener(new PopBackClickListener());
        if (dealResponseInfo.get().getErrorCode() == 2) {
            binding.payResultToolbar.setTitle(getString(R.string.pay_grant_fail_msg));
        } else {
            binding.payResultToolbar.setTitle(getString(R.string.pay_grant_success_msg));
        }
        try {
            // Exceptions thrown while starting the load are swallowed, leaving the logo view as
            // laid out.
            Glide.with(fragment)
                    .load(UrlRemote.URL_IMAGE + dealResponseInfo.get().getShopImg())
                    .into(binding.ivStoreLogo);
        } catch (Exception ignore) {

        }
    }

    @Override
    public void requestNet() {

    }

    public void onClick(View v) {
        // Closes the host page whichever view was clicked.
        context.finish();
    }
}

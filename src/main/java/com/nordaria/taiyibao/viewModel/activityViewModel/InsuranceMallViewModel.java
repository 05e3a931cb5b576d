package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.os.Bundle;

import com.nordaria.taiyibao.databinding.ActivityInsuranceMallBinding;
import com.nordaria.taiyibao.view.activity.InsuranceMallActivity;

/**
 * 描述：保险商城Activity的ViewModel
 * to exchange data between this ViewModel and this mInsuranceMall's UI, there is also a Binding class:ActivityInsuranceMallBinding.
 */
public class InsuranceMallViewModel extends BaseViewModel<InsuranceMallActivity, ActivityInsuranceMallBinding> {


    public InsuranceMallViewModel(InsuranceMallActivity context, ActivityInsuranceMallBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the fixed page title and makes the toolbar's navigation button use
        // BackPressClickListener.
        binding.titleBar.setTitle("保险商城");
        binding.titleBar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
    }

    /**
     * This screen loads nothing from the network.
     */
    @Override
    public void requestNet() {

    }





}

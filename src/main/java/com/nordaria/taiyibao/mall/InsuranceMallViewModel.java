/*
 * Sets up the insurance mall screen: it gives the toolbar its title and makes the toolbar's
 * navigation button run the back handling. requestNet is empty, so this screen starts no network
 * request here.
 */
package com.nordaria.taiyibao.mall;

import android.os.Bundle;

import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.databinding.ActivityInsuranceMallBinding;

public class InsuranceMallViewModel extends BaseViewModel<InsuranceMallActivity, ActivityInsuranceMallBinding>{

    public InsuranceMallViewModel(InsuranceMallActivity activity, ActivityInsuranceMallBinding binding) {
        super(activity, binding);
    }

    @Override
    public void initData(Bundle bundle) {
        binding.insuranceMallToolbar.setTitle("保险商城");
        binding.insuranceMallToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());

    }

    @Override
    public void requestNet() {

    }
}

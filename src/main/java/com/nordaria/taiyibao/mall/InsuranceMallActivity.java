/*
 * Shows the insurance mall layout. It builds its view model by hand from this activity and the
 * binding, and sets that view model on the binding as vm before returning it.
 */
package com.nordaria.taiyibao.mall;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivityInsuranceMallBinding;

public class InsuranceMallActivity extends BaseActivity<ActivityInsuranceMallBinding, InsuranceMallViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insurance_mall;
    }

    @Override
    protected InsuranceMallViewModel bindData() {
        InsuranceMallViewModel vm = new InsuranceMallViewModel(this, binding);
        binding.setVm(vm);
        return vm;
    }
}

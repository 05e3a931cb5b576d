/*
 * Activity for changing the password: it inflates activity_revise_pwd and hands all screen logic
 * to RevisePswViewModel.
 */
package com.nordaria.taiyibao.personal.setting;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivityRevisePwdBinding;

public class RevisePwdActivity extends BaseActivity<ActivityRevisePwdBinding, RevisePswViewModel>{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_revise_pwd;
    }

    @Override
    protected RevisePswViewModel bindData() {
        RevisePswViewModel vm = new RevisePswViewModel(this, binding);
        // Sets the view model as the layout's vm binding variable before returning it to the base
        // class.
        binding.setVm(vm);
        return vm;
    }
}

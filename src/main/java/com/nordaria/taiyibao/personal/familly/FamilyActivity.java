/*
 * Hosts the family screen: it supplies the activity_family layout id and builds a FamilyViewModel
 * from this activity and its binding, which it sets as the layout's vm variable.
 */
package com.nordaria.taiyibao.personal.familly;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivityFamilyBinding;

public class FamilyActivity extends BaseActivity<ActivityFamilyBinding, FamilyViewModel> {
    @Override protected int getLayoutId() {
        return R.layout.activity_family;
    }

    @Override protected FamilyViewModel bindData() {
        FamilyViewModel viewModel =new FamilyViewModel(this, binding);
        binding.setVm(viewModel);
        return viewModel;
    }
}

/*
 * Binds the family layout to a FamilyViewModel. bindData delegates to initViewModel, which builds
 * the view model over the inherited binding (cast to ActivityFamilyBinding), sets it as the
 * layout's viewModel variable and returns it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityFamilyBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.FamilyViewModel;

public class FamilyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family;
    }

    protected FamilyViewModel initViewModel() {
        FamilyViewModel viewModel = new FamilyViewModel(this, (ActivityFamilyBinding) binding);
        ((ActivityFamilyBinding) binding).setViewModel(viewModel);

        return viewModel;
    }

    @Override
    protected BaseViewModel bindData() {
        return initViewModel();
    }
}

/*
 * Family authorization screen that builds a FamilyAuthorizationViewModel over the binding. It sets
 * up the included toolbar as the support action bar before attaching the view model to the layout.
 * bindData simply returns what initViewModel built.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityFamilyAuthorizationBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.FamilyAuthorizationViewModel;

public class FamilyAuthorizationActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_authorization;
    }

    protected FamilyAuthorizationViewModel initViewModel() {
        FamilyAuthorizationViewModel viewModel = new FamilyAuthorizationViewModel(this,
                (ActivityFamilyAuthorizationBinding) binding);
        // 给整个title设置内容
        ((ActivityFamilyAuthorizationBinding) binding).includeToolbar.setTitle("家庭授权");
        // 给toolbar设置内容
        ((ActivityFamilyAuthorizationBinding) binding).includeToolbar.toolbar.setTitle("");
        // The toolbar's own title was set to an empty string just before it is installed as the
        // support action bar. The visible heading is the text given to the include's title above.
        setSupportActionBar(((ActivityFamilyAuthorizationBinding) binding).includeToolbar.toolbar);

        ((ActivityFamilyAuthorizationBinding) binding).setViewModel(viewModel);

        return viewModel;

    }

    @Override
    protected BaseViewModel bindData() {
        return initViewModel();
    }
}

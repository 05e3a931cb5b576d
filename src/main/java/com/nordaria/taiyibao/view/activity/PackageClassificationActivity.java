/*
 * Shows package categories through PackageClassificationViewModel. When the view model is built,
 * the activity is also registered with AppManager before the view model is set on the binding.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityPackageClassificationBinding;
import com.nordaria.taiyibao.util.AppManager;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.PackageClassificationViewModel;

public class PackageClassificationActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_package_classification;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    /**
     * The AppManager registration is a side effect of building the view model, so a subclass that
     * overrides createViewModel without calling super would skip it.
     */
    protected PackageClassificationViewModel createViewModel() {
        PackageClassificationViewModel viewModel = new PackageClassificationViewModel(this,
                (ActivityPackageClassificationBinding) binding);
        //添加到栈中
        AppManager.getAppManager().addActivity(this);
        ((ActivityPackageClassificationBinding) binding).setViewModel(viewModel);
        return viewModel;
    }
}

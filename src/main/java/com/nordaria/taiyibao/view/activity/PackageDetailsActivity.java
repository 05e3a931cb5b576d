/*
 * Shows a package's details through PackageDetailsViewModel. Building that view model also
 * registers the activity with AppManager before the view model is set on the binding.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityPackageDetailsBinding;
import com.nordaria.taiyibao.util.AppManager;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.PackageDetailsViewModel;

public class PackageDetailsActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_package_details;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    /**
     * Registration lives inside createViewModel, so an override of this method that does not call
     * super also skips adding the activity to AppManager.
     */
    protected PackageDetailsViewModel createViewModel() {
        PackageDetailsViewModel viewModel = new PackageDetailsViewModel(this, (ActivityPackageDetailsBinding) binding);
        //添加到栈中
        AppManager.getAppManager().addActivity(this);
        ((ActivityPackageDetailsBinding) binding).setViewModel(viewModel);
        return viewModel;
    }
}

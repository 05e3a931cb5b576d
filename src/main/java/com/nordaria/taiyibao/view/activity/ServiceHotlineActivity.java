/*
 * Ties the service-hotline screen to its layout. bindData creates a ServiceHotlineViewModel over
 * the inherited binding and sets it as the layout's viewModel variable, so the layout can bind to
 * it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityServiceHotlineBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.ServiceHotlineViewModel;

public class ServiceHotlineActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_hotline;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    protected ServiceHotlineViewModel createViewModel() {
        // The cast holds only if binding came from activity_service_hotline, the layout that
        // getLayoutId returns.
        ServiceHotlineViewModel model = new ServiceHotlineViewModel(this,(ActivityServiceHotlineBinding) binding);
        ((ActivityServiceHotlineBinding) binding).setViewModel(model);
        return model;
    }

}

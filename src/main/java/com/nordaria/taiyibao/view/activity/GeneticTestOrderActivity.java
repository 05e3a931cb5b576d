/*
 * Genetic test order screen. It builds a GeneticTestOrderViewModel over the cast binding,
 * registers itself with AppManager's shared instance and sets the view model as the layout
 * variable.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityGeneticTestOrderBinding;
import com.nordaria.taiyibao.util.AppManager;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.GeneticTestOrderViewModel;

public class GeneticTestOrderActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_genetic_test_order;
    }

    protected GeneticTestOrderViewModel initViewModel() {
        GeneticTestOrderViewModel viewModel = new GeneticTestOrderViewModel(this, (ActivityGeneticTestOrderBinding) binding);
        // The registration sits inside initViewModel, so it runs on each bindData call, before the
        // view model is attached to the layout.
        AppManager.getAppManager().addActivity(this);
        ((ActivityGeneticTestOrderBinding) binding).setViewModel(viewModel);

        return viewModel;
    }

    @Override
    protected BaseViewModel bindData() {
        return initViewModel();
    }
}

/*
 * Gene order details screen. bindData creates a GeneOrderDetailsViewModel, registers the activity
 * with AppManager's shared instance and attaches the view model to the layout.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityGeneOrderDetailsBinding;
import com.nordaria.taiyibao.util.AppManager;
import com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderDetailsViewModel;

import java.io.Serializable;

/**
 * Uses the typed base class, so binding already has the generated binding type and needs none of
 * the casts the raw-typed screens use.
 */
public class GeneOrderDetailsActivity extends BaseActivity<ActivityGeneOrderDetailsBinding, GeneOrderDetailsViewModel>
        implements Serializable {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gene_order_details;
    }

    @Override
    protected GeneOrderDetailsViewModel bindData() {
        GeneOrderDetailsViewModel geneOrderDetailsViewModel = new GeneOrderDetailsViewModel(this, binding);
        AppManager.getAppManager().addActivity(this);
        binding.setViewModel(geneOrderDetailsViewModel);
        return geneOrderDetailsViewModel;
    }
}

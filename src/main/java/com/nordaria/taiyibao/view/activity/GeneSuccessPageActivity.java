/*
 * Binds the gene success page layout to a GeneSuccessPageViewModel. bindData delegates to
 * initViewModel, which builds the view model over the binding cast to
 * ActivityGeneSuccessPageBinding, sets it as the layout variable and returns it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityGeneSuccessPageBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.GeneSuccessPageViewModel;

public class GeneSuccessPageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gene_success_page;
    }

    protected GeneSuccessPageViewModel initViewModel() {
        GeneSuccessPageViewModel viewModel = new GeneSuccessPageViewModel(this, (ActivityGeneSuccessPageBinding) binding);
        ((ActivityGeneSuccessPageBinding) binding).setViewModel(viewModel);

        return viewModel;
    }

    @Override
    protected BaseViewModel bindData() {
        return initViewModel();
    }
}

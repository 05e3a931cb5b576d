/*
 * Shows report details: ReportDetailsViewModel receives the activity_report_details binding and is
 * set as its viewModel variable, and bindData returns it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityReportDetailsBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.ReportDetailsViewModel;

public class ReportDetailsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_details;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    /**
     * ActivityReportDetailsBinding is generated from activity_report_details, so the cast and
     * getLayoutId must change together.
     */
    protected ReportDetailsViewModel createViewModel() {
        ReportDetailsViewModel viewModel = new ReportDetailsViewModel(this, (ActivityReportDetailsBinding) binding);
        ((ActivityReportDetailsBinding) binding).setViewModel(viewModel);
        return viewModel;
    }
}

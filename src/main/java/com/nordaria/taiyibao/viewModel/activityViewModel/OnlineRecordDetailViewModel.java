/*
 * Fills the direct-pay claim detail screen from a claim object passed in the intent and offers a
 * button to dial the company number; it makes no network request.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.os.Bundle;
import android.view.View;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityRecordDetailBinding;
import com.nordaria.taiyibao.model.RecordListInfo;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.view.activity.OnlineRecordDetailActivity;

/**
 * 在线理赔记录明细 ViewModel
 */

public class OnlineRecordDetailViewModel extends BaseViewModel<OnlineRecordDetailActivity, ActivityRecordDetailBinding> {

    public OnlineRecordDetailViewModel(OnlineRecordDetailActivity context, ActivityRecordDetailBinding binding) {
        super(context, binding);
    }

    /**
     * Left empty because every field shown comes from the intent's claim.
     */
    @Override
    public void requestNet() {

    }

    /**
     * Ignores the clicked view and passes the phone_number resource and a confirmation prompt
     * string to IntentUtil.
     */
    public void callCompany(View view) {
        // 呼叫公司电话
        new IntentUtil(context).intentToTel(context.getResources().getString(R.string.phone_number), getString(R.string.is_call_company_phone));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.titleBar.setTitle("直付理赔记录");
        binding.titleBar.toolbar.setTitle("");
        context.setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationOnClickListener(new BaseViewModel.BackPressClickListener());

        // A missing "rowBean" extra is not checked here, so the binding then receives null.
        RecordListInfo.ClaimListBean rowBean = (RecordListInfo.ClaimListBean) context.getIntent()
                .getSerializableExtra("rowBean");
        binding.setClaimBean(rowBean);
    }
}

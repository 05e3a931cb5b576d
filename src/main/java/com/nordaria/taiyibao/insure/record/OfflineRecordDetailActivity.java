/*
 * Opens the detail screen for an offline claim record. It passes the claim code and an optional
 * case type through intent extras. bindData requires the "pClaimCode" extra: when it is missing
 * the activity finishes and returns null instead of a view model. A visible full-size picture is
 * hidden by the back key before normal back handling runs.
 */
package com.nordaria.taiyibao.insure.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivityOfflineRecordDetailBinding;
import com.nordaria.utils.StringUtil;

/**
 * 功能描写叙述: 线下理赔记录详情.
 */
public class OfflineRecordDetailActivity
        extends BaseActivity<ActivityOfflineRecordDetailBinding, OfflineRecordDetailViewModel> {

    protected String mPClaimCode;

    /**
     * Takes the value -1 when the "caseType" extra is missing or was passed as null.
     */
    protected int mCaseType; // 线下理赔记录类型{@see ::isTpaOfflineCase}

    /**
     * Returns null for a null context. Bundle extras are copied first, so a "pClaimCode" key in
     * the bundle is replaced by the pClaimCode argument.
     */
    public static Intent getIntent(Context context, Bundle bundle, String pClaimCode) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(context, OfflineRecordDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("pClaimCode", pClaimCode);
        return intent;
    }

    public static void start(Context context, String pClaimCode, Integer caseType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, OfflineRecordDetailActivity.class);
        intent.putExtra("pClaimCode", pClaimCode);
        // A null caseType is stored as -1, the same default bindData uses, so an absent type and a
        // null type read the same.
        intent.putExtra("caseType", caseType == null ? -1 : caseType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_record_detail;
    }

    /**
     * @return TPA线下单据
     * {@code true} 是,
     * {@code false} 否.
     */
    protected boolean isTpaOfflineCase() {
        // Only case type 1 counts as TPA; -1 and every other value give false.
        return mCaseType == 1;
    }

    @Override
    public void onBackPressedSupport() {
        // 大图显示时按下返回键, 隐藏大图.
        if (binding.offlineShowPicture.getVisibility() == View.VISIBLE) {
            binding.offlineShowPicture.setVisibility(View.GONE);
            return;
        }

        super.onBackPressedSupport();
    }

    @Override
    protected OfflineRecordDetailViewModel bindData() {
        mPClaimCode = getIntent().getStringExtra("pClaimCode");
        if (StringUtil.isNull(mPClaimCode)) {
            finish();
            return null;
        }
        mCaseType = getIntent().getIntExtra("caseType", -1);

        OfflineRecordDetailViewModel vm = new OfflineRecordDetailViewModel(this, binding);
        binding.setVm(vm);
        return vm;
    }
}

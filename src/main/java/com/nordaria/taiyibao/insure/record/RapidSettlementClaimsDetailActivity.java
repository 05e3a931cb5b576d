/*
 * Shows the details of one rapid-settlement claim, identified by a claim code passed in the
 * launching intent. bindData reads the extras and closes the page when the code is blank. It then
 * sets up the swipe-refresh layout as a loading indicator only, starts pageRequest and creates the
 * view model. pageRequest fetches the claim on an IO thread and hands the result, on the main
 * thread, to the view model's initView. The view model calls pageRequest again after a recall to
 * refresh the page, and back presses first pop any fragment it has loaded over the page.
 */
package com.nordaria.taiyibao.insure.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.databinding.ActivityRapidSettlementClaimsDetailBinding;
import com.nordaria.taiyibao.model.TPACompensationCasesInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RapidSettlementClaimsDetailActivity extends BaseActivity<ActivityRapidSettlementClaimsDetailBinding, RapidSettlementClaimsDetailViewModel> {

    /**
     * Read from UserDataManager in bindData; the view model uses it to choose the claim code for
     * image editing, the revocation endpoint and whether to request whole-pay data.
     */
    protected boolean mIsSDSlip;
    protected String mPClaimCode;
    /**
     * Submit way taken from the intent; it is -1 when the extra is missing, and pageRequest then
     * sends null instead of a number.
     */
    private int mClaimCaseSubmitWay;

    /**
     * Builds the same intent as start without launching it; a null context returns null, so
     * callers must check the result.
     */
    public static Intent getIntent(Context context, String pClaimCode, int claimCaseSubmitWay) {
        if (context == null) return null;
        Intent intent = new Intent(context, RapidSettlementClaimsDetailActivity.class);
        intent.putExtra("pClaimCode", pClaimCode);
        intent.putExtra("claimCaseSubmitWay", claimCaseSubmitWay);
        return intent;
    }

    public static void start(Context context, String pClaimCode, int claimCaseSubmitWay) {
        if (context == null) return;
        Intent intent = new Intent(context, RapidSettlementClaimsDetailActivity.class);
        intent.putExtra("pClaimCode", pClaimCode);
        intent.putExtra("claimCaseSubmitWay", claimCaseSubmitWay);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rapid_settlement_claims_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onBackPressedSupport() {
        // Fragments loaded into the page, such as the image editor or the resubmission form, are
        // popped one at a time before the activity itself closes.
        if (getSupportFragmentManager().getBackStackEntryCount() < 1)
            super.onBackPressedSupport();
        else pop();
    }

    protected void pageRequest() {
        // The spinner is shown by hand because pull-to-refresh is disabled; both onCompleted and
        // onError hide it again.
        binding.rapidDetailContent.recordDetailSrl.setRefreshing(true);
        RequestHelper.getRxRequest()
                .getThisClaimInfo(mPClaimCode, mClaimCaseSubmitWay == -1 ? null : mClaimCaseSubmitWay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<TPACompensationCasesInfo>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        binding.rapidDetailContent.recordDetailSrl.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        binding.rapidDetailContent.recordDetailSrl.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(TPACompensationCasesInfo info) {
                        super.onSuccess(info);
                        // The result is dropped when no view model is attached; otherwise initView
                        // fills the page and stores the case used by later clicks.
                        if (viewModel != null) viewModel.initView(info);
                    }
                });
    }

    @Override
    protected RapidSettlementClaimsDetailViewModel bindData() {
       mPClaimCode = getIntent().getStringExtra("pClaimCode");
       // Without a claim code nothing can be loaded, so the activity finishes and returns no view
       // model.
       if (StringUtil.isNull(mPClaimCode)) {
           finish();
           return null;
       }
       Bundle bundle = getIntent().getExtras();
       if (bundle != null) {
           // Example: an intent built by start with claimCaseSubmitWay 2 yields 2 here, while one
           // lacking the extra yields -1.
           mClaimCaseSubmitWay = bundle.getInt("claimCaseSubmitWay", -1);
       }
       mIsSDSlip = UserDataManager.get().isSDSlip();
       //设置刷新配色
       binding.rapidDetailContent.recordDetailSrl.setColorSchemeColors(-12873503);
       //不允许下拉刷新
       binding.rapidDetailContent.recordDetailSrl.setEnabled(false);
       //初始化页面数据
       pageRequest();
        RapidSettlementClaimsDetailViewModel viewModel = new RapidSettlementClaimsDetailViewModel(this, binding);
        binding.setVm(viewModel);
       return viewModel;
    }
}

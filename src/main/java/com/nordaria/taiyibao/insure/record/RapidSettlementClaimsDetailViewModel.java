/*
 * Presents a claim case fetched by the activity and handles the page's buttons. initView stores
 * the case in mDetailInfo, uses updateStatusCheck to set buttons, panels and the five-step
 * progress from the claim status, and fills the detail, whole-pay and image sections through
 * RecordDetailView. Click handlers read mDetailInfo at click time: a draft opens an image editor
 * fragment, other cases show their images, the notice opens ClaimNoticeActivity, recall asks for
 * confirmation and then calls a revocation endpoint, and resubmission opens the registration form.
 * After a successful recall the activity's pageRequest reloads the case and runs initView again,
 * so each status pass must reset every view it touches.
 */
package com.nordaria.taiyibao.insure.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.databinding.ActivityRapidSettlementClaimsDetailBinding;
import com.nordaria.taiyibao.insure.tpa.InformationRegisterFragment;
import com.nordaria.taiyibao.insure.tpa.photo.PhotoClaimsFragment;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.TPACompensationCasesInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.DialogUtil;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.widget.CommonDialog;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RapidSettlementClaimsDetailViewModel extends BaseViewModel<RapidSettlementClaimsDetailActivity, ActivityRapidSettlementClaimsDetailBinding>

    implements View.OnClickListener {

    /**
     * Created lazily by getDetailView and kept for every later reload.
     */
    private RecordDetailView mDetailView;

    /**
     * Last case passed to initView; it stays null until the first load succeeds, which is why the
     * click handlers check it.
     */
    private TPACompensationCasesInfo mDetailInfo;

    /**
     * Progress hooks in step order; setNeedStatusCheck relies on this order to light the first N
     * of them.
     */
    private final ImageView[] mCheckIvs;

    public RapidSettlementClaimsDetailViewModel(RapidSettlementClaimsDetailActivity context, ActivityRapidSettlementClaimsDetailBinding binding) {
        super(context, binding);
        mCheckIvs = new ImageView[] {
                binding.rapidDetailContent.ivHook1,
                binding.rapidDetailContent.ivHook2,
                binding.rapidDetailContent.ivHook3,
                binding.rapidDetailContent.ivHook4,
                binding.rapidDetailContent.ivHook5
        };
    }

    @Override
    public void initData(Bundle bundle) {
        //toolbar
        if (UserDataManager.get().isSdNewText()) {
            // A fixed title is used when isSdNewText holds; otherwise the title is a string
            // resource passed through slipTypeFilterString.
            binding.rapidClaimDetailToolbar.setTitle("积分兑换详情");
        } else {
            binding.rapidClaimDetailToolbar.setTitle(Constants.slipTypeFilterString(getString(2131886863)));
        }
        // The inner toolbar's own title is cleared, leaving the title set on
        // rapidClaimDetailToolbar.
        binding.rapidClaimDetailToolbar.toolbar.setTitle("");
        binding.rapidClaimDetailToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());

        binding.rapidDetailContent.recordDetailNotice.setText(Constants.slipTypeFilterString(getString(2131886839)));
        binding.rapidDetailContent.recordDetailResultTitleTv.setText(Constants.slipTypeFilterString(getString(2131886840)));

        binding.rapidDetailContent.recordDetailCheckPicture.setOnClickListener(this);
        binding.rapidDetailContent.recordDetailCallPhone.setOnClickListener(this);
        //点击 查看就理赔通知书
        binding.rapidDetailContent.recordDetailNotice.setOnClickListener(this);
        //撤回的点击事件
        binding.rapidDetailContent.recordDetailRecall.setOnClickListener(this);
        //重新提交的点击事件
        binding.rapidDetailContent.recordDetailResubmit.setOnClickListener(this);
    }

    protected void initView(TPACompensationCasesInfo info) {
        // A null result leaves the page as it was and keeps any previously stored case.
        if (info == null) return;
        UserDataManager.get().setWatermark(binding.rapidDetailContent.recordDetailWatermark, UserDataManager.get().getWatermarkText());
        this.mDetailInfo = info;
        //上方信息展示
        TPACompensationCasesInfo.TPAPclaim pclaim = info.getTpaPclaim();
        // Without tpaPclaim the status views, the detail fill and the whole-pay request are
        // skipped, but the images below still load from the separate detail list.
        if (pclaim != null) {
            //查看理赔通知书仅在审核通过才允许点击
            updateStatusCheck(pclaim.getPclaimStatus(), pclaim);
            //适当修改视图
            getDetailView().fillRapidContentView(pclaim, context.mIsSDSlip, binding.rapidDetailContent.recordDetailResultLl);
            //请求整体赔付信息
            if (context.mIsSDSlip && pclaim.getPclaimStatus() > 3) {
                // Only SD slips with a status above 3 fetch whole-pay data, matching the status >
                // 3 rule that makes the result section visible in updateStatusCheck.
                RecordDetailView.requestWholePay(context,
                        binding.rapidDetailContent.recordDetailResultLl,
                        binding.rapidDetailContent.recordDetailWholePayLl,
                        pclaim.getPclaimCode());
            }
        }
        //底部的影像件
        RecordDetailView.initRapidImagePage(context, binding.rapidShowPicture, info.getTpaPclaimDetail());
    }

    @Override
    public void requestNet() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.record_detail_check_picture:
                //草稿状态进入修改影像件页面，否则展示影像件
                if (mDetailInfo != null && mDetailInfo.getTpaPclaim() != null && mDetailInfo.getTpaPclaim().getPclaimStatus() == -1) {
                    try {
                        // SD slips edit their images under the case id, and other cases edit them
                        // under the pclaim code.
                        String claimCode = context.mIsSDSlip ? mDetailInfo.caseId : mDetailInfo.getTpaPclaim().getPclaimCode();
                        context.loadRootFragment(binding.flRsc.getId(), PhotoClaimsFragment.newInstanceDetail(mDetailInfo, claimCode));
                    } catch (Exception e) {
                        // Any failure while building or loading the fragment is reported in a
                        // toast with the exception text instead of ending the page.
                        e.printStackTrace();
                        ToastUtil.show("加载出错:"+e);
                    }
                    return;
                }
                // Reached for every case that is not a draft, and also when no case has been
                // loaded yet.
                binding.rapidShowPicture.setVisibility(View.VISIBLE);
                break;
            case R.id.record_detail_call_phone:
                IntentUtil.intentToTel(context, getString(2131886170), getString(2131886607));
                break;
            case R.id.record_detail_notice:
                // The button is only enabled at status 4, but the claim code is still checked
                // because it may be blank; a blank code shows a wait message instead.
                if (mDetailInfo != null && mDetailInfo.getTpaPclaim() != null && StringUtil.isNotNull(mDetailInfo.getTpaPclaim().pclaimTpaClaimCode)) {
                    Intent intent = new Intent(context, ClaimNoticeActivity.class);
                    intent.putExtra("ClaimNotice", mDetailInfo.getTpaPclaim().pclaimTpaClaimCode);
                    context.startActivity(intent);
                } else {
                    ToastUtil.show(Constants.slipTypeFilterString("当前暂未生成理赔通知书，请耐心等待"));
                }
                break;
            case R.id.record_detail_recall:
                //撤回
                showRecallDialog();
                break;
            case R.id.record_detail_resubmit:
                //重新提交，进入申请页面
                if (mDetailInfo != null) {
                    // Does nothing before a case is loaded; a null tpaPclaim fails inside
                    // startInformationPage and is only logged.
                    startInformationPage(mDetailInfo.getTpaPclaim(), mDetailInfo.getTpaPclaimDetail());
                }
                break;
            default:
                break;
        }
    }

    private RecordDetailView getDetailView() {
        if (mDetailView == null) {
            // Fills rapidDetailInfoLl; creating it once keeps a single RecordDetailView across
            // reloads.
            mDetailView = new RecordDetailView(context, binding.rapidDetailContent.rapidDetailInfoLl);
        }
        return mDetailView;
    }

    private void requestRecall(String claimCode) {
        // SD slips and other cases use different revocation endpoints; only the second one chains
        // loading(context).
        if (context.mIsSDSlip) {
            RequestHelper.getRxRequest().tcpRevocationCase(claimCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PKSubscriber<ErrorResponse>(context) {
                        @Override
                        public void onSuccess(ErrorResponse response) {
                            super.onSuccess(response);
                            // On a non-null response the server message is shown and the page
                            // reloads, so updateStatusCheck redraws for whatever status the server
                            // now returns.
                            if (response != null) {
                                ToastUtil.show(response.getErrorMessage());
                                context.pageRequest();
                            }
                        }
                    });
        } else {
            RequestHelper.getRxRequest().recordRevocationCase(claimCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PKSubscriber<ErrorResponse>(context) {
                        @Override
                        public void onSuccess(ErrorResponse errorResponse) {
                            super.onSuccess(errorResponse);
                            if (errorResponse != null) {
                                ToastUtil.show(errorResponse.getErrorMessage());
                                context.pageRequest();
                            }
                        }
                    }.loading(context));
        }
    }

    private void setNeedStatusCheck(int count) {
        // Lights the first count hooks with one image and the rest with another. Example: status 2
        // passes 3, so hooks 1 to 3 get the first image and hooks 4 and 5 the second; a count of 5
        // or more lights all of them, and 0 or less lights none.
        for (int i = 0; i < mCheckIvs.length; i++) {
            if (i < count) {
                mCheckIvs[i].setImageResource(2131231168);
            } else {
                mCheckIvs[i].setImageResource(2131231170);
            }
        }
    }

    private void showRecallDialog() {
        // Without a claim code there is nothing to recall, so no dialog is shown.
        if (mDetailInfo == null || mDetailInfo.getTpaPclaim() == null || StringUtil.isNull(mDetailInfo.getTpaPclaim().getPclaimCode()))
            return;
        DialogUtil.showDoubleCustomDialog(context, "", "确定要撤回该案件？", new CommonDialog.DialogClickListener() {
            @Override
            public void onNegtiveClick() {

            }

            @Override
            public void onPositiveClick() {
                // mDetailInfo is read when the user confirms, so a reload between opening the
                // dialog and confirming uses the newer case.
                requestRecall(mDetailInfo.getTpaPclaim().getPclaimCode());
            }
        });
    }

    private void startInformationPage(TPACompensationCasesInfo.TPAPclaim pClaim, List<TPACompensationCasesInfo.TPAPclaimDetail> files) {
        // Every listed field of the claim is passed so the form opens prefilled together with its
        // images; any exception, including one from a null pClaim, is only logged.
        try {
            context.loadRootFragment(binding.flRsc.getId(), InformationRegisterFragment.startWithDetailInfo(
                    pClaim.pclaimRecognizeeid,//被保人ID
                    pClaim.pclaimPayeeid,//收款人ID
                    pClaim.pclaimType,//案件类型
                    pClaim.pclaimOutTime,
                    pClaim.getPclaimSlipcode(),//单号
                    files,//影像件
                    pClaim.pclaimDamageName,//出险名称
                    pClaim.pclaimDamageDescription,//出险描述
                    pClaim.pclaimPaymentMethod,//赔款领取方式
                    pClaim.pclaimIllness,//疾病名称
                    pClaim.pclaimPersonCondition,//病人情况
                    pClaim.pclaimInvoiceQuantity,//发票张数
                    pClaim.pclaimInvoiceAmount,//发票金额
                    pClaim.pclaimReportRelatedUnit,//第一报告单位
                    pClaim.pclaimApplyTreatmentType));//就诊方式

        } catch (Exception e) {
            PKLogUtil.e("RapidSettlementClaimsDetailViewModel", e.getMessage(), e);
        }
    }

    /**
     * 处理申请信息
     *
     * @param status 进度
     * @param pClaim 申请类
     */
    private void updateStatusCheck(int status, TPACompensationCasesInfo.TPAPclaim pClaim) {
        //基础显示
        binding.rapidDetailContent.recordDetailResultLl.setVisibility(status > 3 ? View.VISIBLE : View.GONE);
        //基础按钮设置，隐藏撤回按钮，“审核失败”等错误整个View隐藏，查看影像件按钮
        binding.rapidDetailContent.recordDetailCheckPicture.setText(status == -1 ? "修改影像件" : "查看影像件");

        // Baseline for every status: progress shown, error panel and recall info hidden, images
        // and a disabled notice shown, recall and resubmit hidden. The switch below changes only
        // what differs from this, and because initView runs again after a recall, this reset keeps
        // views from a previous status from lingering.
        binding.rapidDetailContent.recordDetailApplyProgress.setVisibility(View.VISIBLE);
        binding.rapidDetailContent.recordDetailApplyWrong.setVisibility(View.GONE);
        binding.rapidDetailContent.recordDetailRecallLl.setVisibility(View.GONE);

        binding.rapidDetailContent.recordDetailCheckPicture.setVisibility(View.VISIBLE);
        binding.rapidDetailContent.recordDetailRecall.setVisibility(View.GONE);
        binding.rapidDetailContent.recordDetailNotice.setVisibility(View.VISIBLE);
        binding.rapidDetailContent.recordDetailNotice.setEnabled(false);
        binding.rapidDetailContent.recordDetailResubmit.setVisibility(View.GONE);

        // Statuses 0 to 3 light one more hook than the status value, so 0 lights one and 3 lights
        // four; status 4 lights all five.
        switch (status) {
            case 0:
                //可撤回，查看理赔通知书隐藏，进度条点亮第一项
                binding.rapidDetailContent.recordDetailRecall.setVisibility(View.VISIBLE);
                binding.rapidDetailContent.recordDetailNotice.setVisibility(View.GONE);
                setNeedStatusCheck(1);
                break;
            case 1:
                setNeedStatusCheck(2);
                break;
            case 2:
                setNeedStatusCheck(3);
                break;
            case 3:
                setNeedStatusCheck(4);
                break;
            case 4://可查看理赔通知书
                binding.rapidDetailContent.recordDetailNotice.setEnabled(true);
                setNeedStatusCheck(5);

                break;
            // The failure memo from replacePClaimMemo is shown with a prefix only when it is not
            // blank; both recall and resubmit are offered.
            case -7://受理失败
                binding.rapidDetailContent.recordDetailApplyProgress.setVisibility(View.GONE);
                binding.rapidDetailContent.recordDetailNotice.setVisibility(View.GONE);
                binding.rapidDetailContent.recordDetailApplyWrong.setVisibility(View.VISIBLE);
                binding.rapidDetailContent.recordDetailWrongTitleTv.setText("受理失败");
                String content = pClaim.replacePClaimMemo();
                if (StringUtil.isNull(content)) {
                    binding.rapidDetailContent.recordDetailWrongContentTv.setVisibility(View.GONE);
                } else {
                    binding.rapidDetailContent.recordDetailWrongContentTv.setVisibility(View.VISIBLE);
                    binding.rapidDetailContent.recordDetailWrongContentTv.setText("说明：" + content);
                }
                binding.rapidDetailContent.recordDetailRecall.setVisibility(View.VISIBLE);
                binding.rapidDetailContent.recordDetailResubmit.setVisibility(View.VISIBLE);
                break;
            // Withdrawn cases hide the images and progress, show the last update time as the
            // withdrawal time, and allow resubmission.
            case -4://已撤回
                binding.rapidDetailContent.recordDetailCheckPicture.setVisibility(View.GONE);
                binding.rapidDetailContent.recordDetailApplyProgress.setVisibility(View.GONE);
                binding.rapidDetailContent.recordDetailRecallLl.setVisibility(View.VISIBLE);
                binding.rapidDetailContent.recordDetailRecallTimeTv.setText("撤回时间：" + pClaim.getPclaimUpdatetime());
                binding.rapidDetailContent.recordDetailNotice.setVisibility(View.GONE);
                binding.rapidDetailContent.recordDetailResubmit.setVisibility(View.VISIBLE);
                break;
            // Also covers the draft status -1 and any value above 4: the memo is shown as the
            // review opinion even when it is blank, and progress and the notice are hidden.
            default://其余状态展示审核意见
                binding.rapidDetailContent.recordDetailApplyWrong.setVisibility(View.VISIBLE);
                binding.rapidDetailContent.recordDetailWrongTitleTv.setText("审核意见");
                binding.rapidDetailContent.recordDetailWrongContentTv.setVisibility(View.VISIBLE);
                binding.rapidDetailContent.recordDetailWrongContentTv.setText(pClaim.replacePClaimMemo());
                binding.rapidDetailContent.recordDetailApplyProgress.setVisibility(View.GONE);
                binding.rapidDetailContent.recordDetailNotice.setVisibility(View.GONE);
                break;
        }
    }
}

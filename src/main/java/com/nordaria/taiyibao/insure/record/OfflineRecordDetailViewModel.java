/*
 * Drives the offline claim detail screen. requestNet sends two concurrent requests keyed by the
 * activity's claim code: one for the claim record and one for its image list. Both run on IO
 * threads and are handled on the main thread. The record is kept in mClaimBean and drawn through
 * one lazily created RecordDetailView. A row of five check icons or a failure panel is then chosen
 * from the parsed status, split by whether the case is a TPA case. A final flag check may add a
 * whole-pay section, and clicks act on the state these responses leave behind.
 */
package com.nordaria.taiyibao.insure.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.comm.request.SystemRequest;
import com.nordaria.taiyibao.databinding.ActivityOfflineRecordDetailBinding;
import com.nordaria.taiyibao.model.RecordListInfo;
import com.nordaria.taiyibao.net.PKDataSubscriber;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OfflineRecordDetailViewModel extends BaseViewModel<OfflineRecordDetailActivity, ActivityOfflineRecordDetailBinding> implements
        View.OnClickListener {

    /**
     * Latest detail response. It is null until a response arrives, and it is set to null again if
     * the server returns none; the notice click reads it.
     */
    private RecordListInfo.ClaimListBean mClaimBean;
    /**
     * The five progress hooks in display order; setNeedStatusCheck indexes them from 0, so
     * position i is hook i+1.
     */
    private final ImageView[] mCheckIvs;

    /**
     * Created on first use by getRecordDetailView, so initView and the checkSlip callback share
     * one instance.
     */
    private RecordDetailView recordDetailView;


    public OfflineRecordDetailViewModel(OfflineRecordDetailActivity activity, ActivityOfflineRecordDetailBinding binding) {
        super(activity, binding);
        // Built once from the binding, so the array always holds exactly five views.
        mCheckIvs = new ImageView[]{binding.offlineDetailContent.ivHook1,
                binding.offlineDetailContent.ivHook2,
                binding.offlineDetailContent.ivHook3,
                binding.offlineDetailContent.ivHook4,
                binding.offlineDetailContent.ivHook5,
        };
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The heading depends on a user-data flag; only the other branch passes its text through
        // Constants.slipTypeFilterString.
        if (UserDataManager.get().isSdNewText()) {
            binding.offlineRecordDetailToolbar.setTitle("积分兑换详情");
        } else {
            binding.offlineRecordDetailToolbar.setTitle(Constants.slipTypeFilterString("线下理赔详情"));
        }
        // The heading is shown through the included toolbar's bound title, so the Toolbar's own
        // title is blanked before it becomes the action bar.
        binding.offlineRecordDetailToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.offlineRecordDetailToolbar.toolbar);
        binding.offlineRecordDetailToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        binding.offlineDetailContent.recordDetailNotice.setText(Constants.slipTypeFilterString(getString(R.string.record_detail_notice_text)));
        binding.offlineDetailContent.recordDetailSrl.setColorSchemeColors(-12873503);
        // Pulling is disabled, so the indicator appears only when requestNet switches it on.
        binding.offlineDetailContent.recordDetailSrl.setEnabled(false);
        binding.offlineDetailContent.recordDetailCheckPicture.setOnClickListener(this);
        binding.offlineDetailContent.recordDetailCallPhone.setOnClickListener(this);
        binding.offlineDetailContent.recordDetailNotice.setOnClickListener(this);
    }

    @Override
    public void requestNet() {
        // Without a claim code nothing is requested and the indicator stays off.
        if (StringUtil.isNull(context.mPClaimCode)) {
            return;
        }
        // Both requests run at once, and each one stops the indicator on error or completion, so
        // it goes off when whichever finishes first ends.
        binding.offlineDetailContent.recordDetailSrl.setRefreshing(true);
        getDetails();
        getImages();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.record_detail_check_picture:
                // This only reveals the overlay; its pages are filled by getImages, which skips
                // filling when the image list was empty.
                binding.offlineShowPicture.setVisibility(View.VISIBLE);
                break;
            case R.id.record_detail_call_phone:
                IntentUtil.intentToTel(context, getString(R.string.pk_regist_package), getString(R.string.pk_phone));
                break;
            case R.id.record_detail_notice:
                // Needs a loaded claim with a non-empty claim code, otherwise a toast asks the
                // user to wait. For non-TPA cases, initClaimStatus also disables this view unless
                // the status is 4.
                if (mClaimBean != null && StringUtil.isNotNull(mClaimBean.getPclaimCode())) {
                    Intent intent = new Intent(context, ClaimNoticeActivity.class);
                    intent.putExtra("ClaimNotice", mClaimBean.getPclaimCode());
                    context.startActivity(intent);
                } else {
                    ToastUtil.show("当前暂未生成通知书，请耐心等待");
                }
                break;
            default:
        }
    }

    private void getDetails() {
        // A case type of -1 is sent as null; getImages applies the same rule.
        RequestHelper.getRxRequest()
                .getOfflineRecordDetail(context.mPClaimCode, context.mCaseType == -1 ? null : context.mCaseType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<RecordListInfo.ClaimListBean>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        binding.offlineDetailContent.recordDetailSrl.setRefreshing(false);
                    }

                    @Override
                    public void onNexted(@Nullable RecordListInfo.ClaimListBean claimInfo) {
                        super.onNexted(claimInfo);
                        mClaimBean = claimInfo;
                        if (claimInfo != null) {
                            initView(claimInfo);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        binding.offlineDetailContent.recordDetailSrl.setRefreshing(false);
                    }
                });
    }

    private void getImages() {
        RequestHelper.getRxRequest()
                .getOfflineClaimImages(context.mPClaimCode, context.mCaseType == -1 ? null : context.mCaseType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<List<String>>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        binding.offlineDetailContent.recordDetailSrl.setRefreshing(false);
                    }

                    @Override
                    public void onNexted(@Nullable List<String> list) {
                        super.onNexted(list);
                        // A null or empty list leaves the picture overlay untouched.
                        if (ListUtil.isNotEmpty(list)) {
                            RecordDetailView.initImagePage(OfflineRecordDetailViewModel.this.context, binding.offlineShowPicture, list);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        binding.offlineDetailContent.recordDetailSrl.setRefreshing(false);
                    }
                });
    }

    private RecordDetailView getRecordDetailView() {
        if (recordDetailView == null) {
            recordDetailView = new RecordDetailView(context, binding.offlineDetailContent.rapidDetailInfoLl);
        }
        return recordDetailView;
    }

    /**
     * The shared content view is filled first, then the status section, then checkSlip, whose
     * callback writes into the same RecordDetailView.
     */
    private void initView(RecordListInfo.ClaimListBean claimInfo) {
        // 初始化理赔最上面的通用信息
        getRecordDetailView().fillOfflineContentView(claimInfo, binding.offlineDetailContent.recordDetailResultLl);

        // 初始化进度和失败原因
        int needStatus = claimInfo.parseNeedStatusValue();
        // TPA cases map each status 0 to 4 onto the hooks; other cases only tell apart failure,
        // status 4 and everything else.
        if (claimInfo.isTpaOfflineCase()) {
            initTpaClaimStatus(needStatus, claimInfo);
        } else {
            initClaimStatus(needStatus, claimInfo);
        }

        checkSlip(claimInfo);
    }

    /**
     * Non-TPA mapping: -1 and -7 hide the progress row and the notice and show the failure panel.
     * Status 4 checks all five hooks and enables the notice. Any other value checks the first four
     * and disables it; for example, status 2 still shows four hooks.
     */
    private void initClaimStatus(int needStatus, RecordListInfo.ClaimListBean claimInfo) {
        // Reset first, so a repeated render does not keep a failure panel or hidden notice from an
        // earlier status.
        binding.offlineDetailContent.recordDetailNotice.setVisibility(View.VISIBLE);
        binding.offlineDetailContent.recordDetailApplyWrong.setVisibility(View.GONE);
        if (needStatus == -1) {
            // 理赔失败
            binding.offlineDetailContent.recordDetailApplyWrong.setVisibility(View.VISIBLE);
            // Only the content text is set here; the title text is replaced only in the -7 branch.
            binding.offlineDetailContent.recordDetailWrongContentTv.setText(claimInfo.replaceNoCompensateReason());
            binding.offlineDetailContent.recordDetailApplyProgress.setVisibility(View.GONE);
            binding.offlineDetailContent.recordDetailNotice.setVisibility(View.GONE);
            return;
        } else if (needStatus == -7) {
            binding.offlineDetailContent.recordDetailApplyProgress.setVisibility(View.GONE);
            binding.offlineDetailContent.recordDetailNotice.setVisibility(View.GONE);
            binding.offlineDetailContent.recordDetailApplyWrong.setVisibility(View.VISIBLE);
            binding.offlineDetailContent.recordDetailWrongTitleTv.setText("受理失败");
            String pClaimMemo = claimInfo.replacePClaimMemo();
            // An empty memo hides the content line instead of showing the label with nothing after
            // it.
            if (StringUtil.isNull(pClaimMemo)) {
                binding.offlineDetailContent.recordDetailWrongContentTv.setVisibility(View.GONE);
            } else {
                binding.offlineDetailContent.recordDetailWrongContentTv.setVisibility(View.VISIBLE);
                binding.offlineDetailContent.recordDetailWrongContentTv.setText("说明：" + pClaimMemo);
            }
            return;
        } else if (needStatus == 4) {
            binding.offlineDetailContent.recordDetailNotice.setEnabled(true);
            setNeedStatusCheck(5);
        } else {
            binding.offlineDetailContent.recordDetailNotice.setEnabled(false);
            setNeedStatusCheck(4);
        }
    }

    /**
     * For TPA cases the notice is always hidden, and each status from 0 to 4 checks one more hook
     * than its value; for example, 2 checks hooks 1 to 3. Other values leave the icons as they
     * were.
     */
    private void initTpaClaimStatus(int needStatus, RecordListInfo.ClaimListBean claimInfo) {
        binding.offlineDetailContent.recordDetailNotice.setVisibility(View.GONE);
        switch (needStatus) {
            case -7:
                // 受理失败
                binding.offlineDetailContent.recordDetailApplyProgress.setVisibility(View.GONE);
                binding.offlineDetailContent.recordDetailApplyWrong.setVisibility(View.VISIBLE);
                binding.offlineDetailContent.recordDetailWrongTitleTv.setText("受理失败");
                String pClaimMemo = claimInfo.replacePClaimMemo();
                if (StringUtil.isNull(pClaimMemo)) {
                    binding.offlineDetailContent.recordDetailWrongContentTv.setVisibility(View.GONE);
                } else {
                    binding.offlineDetailContent.recordDetailWrongContentTv.setVisibility(View.VISIBLE);
                    binding.offlineDetailContent.recordDetailWrongContentTv.setText("说明：" + pClaimMemo);
                }
                break;
            case -1:
                // 理赔失败
                binding.offlineDetailContent.recordDetailApplyProgress.setVisibility(View.GONE);
                binding.offlineDetailContent.recordDetailApplyWrong.setVisibility(View.VISIBLE);
                binding.offlineDetailContent.recordDetailWrongContentTv.setText(claimInfo.replaceNoCompensateReason());
                break;
            case 0:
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
            case 4:
                setNeedStatusCheck(5);
                break;
            default:
        }
    }

    /**
     * Checks the first needStatus hooks and clears the rest. For example, 4 marks hooks 1 to 4
     * achieved and hook 5 discarded; 0 or less clears all, and 5 or more checks all.
     */
    private void setNeedStatusCheck(int needStatus) {
        for (int i = 0; i < mCheckIvs.length; i++) {
            if (i < needStatus) {
                mCheckIvs[i].setImageResource(R.drawable.ic_login_achieved);
            } else {
                mCheckIvs[i].setImageResource(R.drawable.ic_login_discard);
            }
        }
    }

    private void checkSlip(final RecordListInfo.ClaimListBean claimInfo) {
        // Queries a server flag by its code and passes the result to the shared detail view. When
        // the flag is true and the claim is at status 4, it also requests the whole-pay section
        // for this claim code.
        SystemRequest.checkCodeBySlip("slipLimitClaimTyb", null, new PKSubscriber<Boolean>(context) {
            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                getRecordDetailView().updateSpecialSlip(result);
                // The status is re-parsed from the claim captured when checkSlip was called, not
                // read from mClaimBean.
                if (result && claimInfo.parseNeedStatusValue() == 4) {
                    RecordDetailView.requestWholePay(OfflineRecordDetailViewModel.this.context, binding.offlineDetailContent.recordDetailResultLl, binding.offlineDetailContent.recordDetailWholePayLl, claimInfo.getPclaimCode());
                }
            }
        });
    }
}

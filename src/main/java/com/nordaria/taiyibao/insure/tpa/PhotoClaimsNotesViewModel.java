/*
 * Loads the quick-claim (KSLP) notes screen in two chained network steps and then routes the user
 * into the claim flow. requestNet first makes sure user info is cached, then requestContent
 * fetches the clause texts, publishes them through clauseInfo for the layout, and fetches the
 * claim notice for the current slip code. The notice is kept in mMClaimNoticeBean-free form as
 * mClaimNoticeBean and its sign URL is handed to TpaViewModel. onClick reads both results to
 * decide which fragment starts next, so it only works after a load has finished.
 */
package com.nordaria.taiyibao.insure.tpa;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.databinding.FragmentPhotoClaimsNotesBinding;
import com.nordaria.taiyibao.insure.tpa.bean.ClaimNoticeBean;
import com.nordaria.taiyibao.model.FastRecordClauseInfo;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.utils.ToastUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PhotoClaimsNotesViewModel extends BaseFragmentViewModel<PhotoClaimsNotesFragment, FragmentPhotoClaimsNotesBinding> {

    /**
     * Bound to the layout; it stays null until the first clause request succeeds, and onClick uses
     * that null as the sign that nothing has loaded yet.
     */
    public ObservableField<FastRecordClauseInfo> clauseInfo = new ObservableField<>();

    /**
     * Claim notice for the current slip code; stays null if the notice request fails or returns
     * nothing, in which case onClick skips the notice step.
     */
    private ClaimNoticeBean mClaimNoticeBean;

    public PhotoClaimsNotesViewModel(PhotoClaimsNotesFragment view, FragmentPhotoClaimsNotesBinding binding) {
        super(view, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.photoClaimNotesToolbar.setTitle(Constants.SLIP_KSLP_NAME);
        binding.photoClaimNotesToolbar.toolbar.setTitle("");
        binding.photoClaimNotesToolbar.toolbar.setNavigationOnClickListener(new FinishActivityClickListener());

        // The notes text is a string resource formatted with the same product name that is shown
        // in the toolbar.
        binding.photoClaimNotesTv.setText(fragment.getString(R.string.photo_claim_notes,Constants.SLIP_KSLP_NAME));

        binding.srlPcn.setColorSchemeColors(0xFF3B90E1);
        // A pull-to-refresh gesture goes through OnRefresh; the loading spinner is also reused as
        // the indicator for requestNet.
        binding.srlPcn.setOnRefreshListener(new OnRefresh());
    }

    @Override
    public void requestNet() {
        // Shown before any branch; each path below that ends without a reply must turn it off
        // again.
        binding.srlPcn.setRefreshing(true);
        // requestContent reads the slip code and text flag from UserDataManager, so the user info
        // must be fetched first if it is not cached yet.
        if(UserDataManager.get().getUserInfo() == null){
            UserDataManager.requestUserInfo(context, new SimplifyRequestListener<UserInfo>() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    requestContent();
                }

                @Override
                public void onFailed(Throwable e) {
                    // Without user info the content request is never made, so only the spinner
                    // needs clearing.
                    binding.srlPcn.setRefreshing(false);
                }
            });
        }else {
            requestContent();
        }

    }


    private void requestContent(){
        RequestService rxRequest = RequestHelper.getRxRequest();
        // The clause type sent is 2 when isSdNewText is true and 1 otherwise; the same flag picks
        // how the texts are handled below.
        rxRequest.getFastRecordClause(UserDataManager.get().isSdNewText()?2:1).flatMap(new Function<FastRecordClauseInfo, ObservableSource<ClaimNoticeBean>>() {
            @Override
            public ObservableSource<ClaimNoticeBean> apply(FastRecordClauseInfo fastRecordClauseInfo) throws Exception {
                if(UserDataManager.get().isSdNewText()){
                    fastRecordClauseInfo.setFileText1(fastRecordClauseInfo.getFileText1());
                    fastRecordClauseInfo.setFileText2(fastRecordClauseInfo.getFileText2());
                    fastRecordClauseInfo.setFileText3(fastRecordClauseInfo.getFileText3());
                }else {
                    // For the older text type, each of the three texts is passed through
                    // Constants.slipTypeFilterString before it is shown.
                    fastRecordClauseInfo.setFileText1(Constants.slipTypeFilterString(fastRecordClauseInfo.getFileText1()));
                    fastRecordClauseInfo.setFileText2(Constants.slipTypeFilterString(fastRecordClauseInfo.getFileText2()));
                    fastRecordClauseInfo.setFileText3(Constants.slipTypeFilterString(fastRecordClauseInfo.getFileText3()));
                }
                // The clauses are published before the notice request is made, so the notes can
                // still be shown and onClick can proceed even if the notice request then fails.
                PhotoClaimsNotesViewModel.this.clauseInfo.set(fastRecordClauseInfo);
                // flatMap chains the notice request so that it runs only after the clause request
                // has succeeded; its result is what the subscriber below receives.
                return RequestHelper.getRxRequest().getClaimInfoNotice(UserDataManager.get().getSlipCode());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ClaimNoticeBean>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        binding.srlPcn.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.srlPcn.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(ClaimNoticeBean claimNoticeBean) {
                        super.onSuccess(claimNoticeBean);
                        mClaimNoticeBean = claimNoticeBean;
                        // Only the part of the sign URL from "signImage" onwards is stored; see
                        // TpaTool.splitClaimNoticeSignUrl.
                        if(mClaimNoticeBean != null) TpaViewModel.get(context).setNoticeSignUrl(TpaTool.splitClaimNoticeSignUrl(mClaimNoticeBean.signUrl));
                    }
                });

    }

    /**
     * 立即开始闪赔申请案件
     */
    public void onClick(View v) {
        // A null here means the clause request has not yet succeeded, so the user is asked to
        // refresh instead of entering the flow.
        if(clauseInfo.get() == null){
            ToastUtil.show("请刷新重试！");
            return;
        }
        // The notice fragment comes first only when a notice was loaded and it says a notice is
        // needed; in every other case the user goes straight to information registration.
        if(mClaimNoticeBean != null && mClaimNoticeBean.isNeedClaimNotice()){
            fragment.start(ClaimNoticeFragment.newInstance(mClaimNoticeBean));
        }else {
            fragment.start(InformationRegisterFragment.newInstance());
        }
    }
}

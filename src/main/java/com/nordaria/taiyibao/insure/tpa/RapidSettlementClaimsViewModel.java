package com.nordaria.taiyibao.insure.tpa;

import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.taiyibao.databinding.ActivityRapidSettlementClaimsBinding;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.utils.ListUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


import com.nordaria.taiyibao.home.ad.GetAdvertiseList;

/**
 * Builds the quick-claim entry screen by asking the server which features are open for the user
 * and then loading the notes fragment or a not-open fragment into the container.
 */
public class RapidSettlementClaimsViewModel extends BaseViewModel<RapidSettlementClaimsActivity, ActivityRapidSettlementClaimsBinding> {

    public RapidSettlementClaimsViewModel(RapidSettlementClaimsActivity view, ActivityRapidSettlementClaimsBinding binding) {
        super(view, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Asks for any app-window advert registered for the KSLP window type when the screen is
        // set up.
        GetAdvertiseList.requestAppWindow(context, GetAdvertiseList.WINDOW_KSLP);
        binding.srlRsc.setColorSchemeColors(0xFF3B90E1);
        // Pull-to-refresh is turned off, so the spinner only shows progress for requestNet and
        // cannot be started by the user.
        binding.srlRsc.setEnabled(false);
    }

    @Override
    public void requestNet() {
        binding.srlRsc.setRefreshing(true);
        RequestHelper.getRxRequest().getUserPermission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<UserPermissionInfo>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The spinner is cleared on completion or on error, which also covers the
                        // early returns in onNext.
                        binding.srlRsc.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.srlRsc.setRefreshing(false);
                    }

                    @Override
                    public void onNext(UserPermissionInfo userPermissionInfo) {
                        super.onNext(userPermissionInfo);
                        // A null reply or an empty open list loads no fragment at all.
                        if(userPermissionInfo == null || ListUtil.isEmpty(userPermissionInfo.getOpenList())) return;
                        // the KSLP entry of the permission list; without one the container stays blank
                        UserPermissionInfo.OpenListBean bean = null;
                        // The entries are matched by exact function name, and if several entries
                        // match, the last one wins because the loop never breaks.
                        for (UserPermissionInfo.OpenListBean entry : userPermissionInfo.getOpenList()) if ("KSLP".equals(entry.getFunctionName())) bean = entry;
                        if(bean == null) return;
                        // isOpen picks the fragment: an open feature gets the claim notes, and a
                        // closed one gets a placeholder that is labelled with the product name.
                        if(bean.isOpen()){
                            loadRootFragment(R.id.rapid_settlement_claims_fl, PhotoClaimsNotesFragment.newInstance());
                        }else {
                            loadRootFragment(R.id.rapid_settlement_claims_fl, CommNonOpenFragment.newInstance(Constants.SLIP_KSLP_NAME));
                        }
                    }
                });
    }


}

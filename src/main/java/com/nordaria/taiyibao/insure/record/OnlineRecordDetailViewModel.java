/*
 * Fills the direct-pay claim detail screen. initData sets up the toolbar heading and back
 * navigation. requestNet fetches the record for the activity's mNeedId on an IO thread and hands
 * it to the layout through data binding on the main thread.
 */
package com.nordaria.taiyibao.insure.record;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.databinding.ActivityRecordDetailBinding;
import com.nordaria.taiyibao.model.RecordListInfo;
import com.nordaria.taiyibao.net.PKDataSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OnlineRecordDetailViewModel extends BaseViewModel<OnlineRecordDetailActivity, ActivityRecordDetailBinding> {
    public OnlineRecordDetailViewModel(OnlineRecordDetailActivity activity, ActivityRecordDetailBinding binding) {
        super(activity, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (UserDataManager.get().isSdNewText()) {
            binding.onlineRecordDetailToolbar.setTitle("积分兑换详情");
        } else {
            binding.onlineRecordDetailToolbar.setTitle(Constants.slipTypeFilterString("直付理赔详情"));
        }
        binding.onlineRecordDetailToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.onlineRecordDetailToolbar.toolbar);
        binding.onlineRecordDetailToolbar.toolbar.setNavigationOnClickListener(new BaseViewModel.BackPressClickListener());
    }

    @Override
    public void requestNet() {
        // A missing id sends no request, and the screen keeps its unbound layout.
        if (StringUtil.isNull(context.mNeedId)) {
            return;
        }
        RequestHelper.getRxRequest()
                .getDirectRecordDetail(context.mNeedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<RecordListInfo.ClaimListBean>(context) {
                    @Override
                    public void onNexted(@Nullable RecordListInfo.ClaimListBean claimInfo) {
                        super.onNexted(claimInfo);
                        // The layout takes every shown field from this bean; a null response is
                        // passed on as well.
                        binding.setBean(claimInfo);
                    }
                }.loading(context));
    }
}

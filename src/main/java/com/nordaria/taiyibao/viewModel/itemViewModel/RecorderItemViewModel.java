/*
 * Holds one claim record row and, on tap, opens a detail screen chosen by the record's needed
 * type. It passes the claim bean as the rowBean extra, and each of the three known type strings
 * leads to a different detail activity.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import android.view.View;

import com.nordaria.taiyibao.insure.record.RapidSettlementClaimsDetailActivity;
import com.nordaria.taiyibao.model.RecordListInfo;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.view.activity.OfflineRecordDetailActivity;
import com.nordaria.taiyibao.view.activity.OnlineRecordDetailActivity;

public class RecorderItemViewModel extends BaseItemViewModel {

    private RecordListInfo.ClaimListBean claimBean;

    public RecorderItemViewModel(BaseActivity activity, RecordListInfo.ClaimListBean claimBean) {
        super(activity);
        this.claimBean = claimBean;
    }

    public void onItemClick(View view) {
        // A row without a bean ignores taps.
        if (claimBean == null)
            return;
        // A switch on a String matches with equals, so only these exact type strings open a
        // screen. Any other value does nothing, and a null type throws NullPointerException.
        switch (claimBean.getNeededType()){
            case "线下理赔":
                activity.putExtra("rowBean", claimBean);
                activity.intentActivity(OfflineRecordDetailActivity.class);
                break;
            case "快速理赔":
                activity.putExtra("rowBean", claimBean);
                activity.intentActivity(RapidSettlementClaimsDetailActivity.class);
                break;
            case "直付理赔":
                activity.putExtra("rowBean", claimBean);
                activity.intentActivity(OnlineRecordDetailActivity.class);
                break;
        }
    }
}

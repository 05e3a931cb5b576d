/*
 * Plain data holder for a summary card; callers set its public fields and click listener, and it
 * adds only the layout, view id and type id.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.widget.SummaryView;

public class SummaryCard extends BaseCard<SummaryView> {
    public String mName;
    public String mTitle;
    public String mOrderId;
    public long mPatientUUID;
    public String mTime;

    public long mMedicId;

    public View.OnClickListener mClick;

    @Override
    int getViewId() {
        return R.id.summary;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_summary_layout;
    }

    @Override
    public int typeId() {
        return 1000;
    }

}

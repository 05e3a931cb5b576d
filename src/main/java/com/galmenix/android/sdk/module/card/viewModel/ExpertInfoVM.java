/*
 * Card view model showing one doctor, whose tap opens that doctor's detail page in the SDK
 * browser. The listener is built once in the constructor and calls forDetail, which appends
 * doctorInfo.doctorid to a base URL chosen by environment.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.NetEnvironmental;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.card.widget.ExpertInfoView;

public class ExpertInfoVM extends ICardViewModel<ExpertInfoView> {
    private final HHDoctorInfo doctorInfo;
    private final Context mContext;
    private final View.OnClickListener onClickListener;

    @Override
    int getId() {
        return R.id.hh_expert_info;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_expert_info_layout;
    }

    @Override
    public int typeId() {
        return 1006;
    }

    public ExpertInfoVM(Context context, HHDoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
        this.mContext = context;
        this.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExpertInfoVM.this.forDetail();
            }
        };
    }

    public HHDoctorInfo getDoctorInfo() {
        return this.doctorInfo;
    }

    public View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    /**
     * A null doctorInfo makes the tap do nothing; the page title is a fixed string.
     */
    private void forDetail() {
        if (this.doctorInfo != null) {
            SDKRoute.browser(this.mContext, "专家介绍", getExpertUrl() + this.doctorInfo.doctorid);
        }
    }

    /**
     * The test prefix is used when NetEnvironmental.isTest() is true. Each prefix ends with an
     * empty expertId query value, so concatenation fills it: doctor id 123 gives the prefix
     * followed by "123".
     */
    private String getExpertUrl() {
        if (NetEnvironmental.isTest()) {
            return "https://test.clinic-host.example/client-sdk-1/#/pages/expertDetail/expertDetail?&expertId=";
        }
        return "https://sec.clinic-host.example/client-sdk-1/#/pages/expertDetail/expertDetail?&expertId=";
    }
}

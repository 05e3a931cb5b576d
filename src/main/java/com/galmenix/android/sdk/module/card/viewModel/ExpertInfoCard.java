/*
 * Card wrapping an HHDoctorInfo. Its single click listener, created once in the constructor, opens
 * the expert's detail page in the SDK browser.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.NetEnvironmental;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.card.widget.ExpertInfoView;

public class ExpertInfoCard extends BaseCard<ExpertInfoView> {
    private final HHDoctorInfo doctorInfo;
    private final View.OnClickListener onClickListener;

    private final Context mContext;

    public ExpertInfoCard(Context context, HHDoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
        this.mContext = context;
        this.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExpertDetail();
            }
        };
    }

    /**
     * With no doctor info the click does nothing; otherwise the doctor id is appended to the base
     * URL, so an id of 42 gives a URL ending in expertId=42.
     */
    private void openExpertDetail() {
        if (doctorInfo != null) {
            String url = getExpertDetailUrl() + doctorInfo.doctorid;
            SDKRoute.browser(mContext, "专家介绍", url);
        }
    }

    /**
     * The base URL ends in expertId= so the id can be appended directly; the host follows
     * NetEnvironmental.isTest, while DrugCard checks SdkConfig instead.
     */
    private String getExpertDetailUrl() {
        return NetEnvironmental.isTest()
                ? "https://test.clinic-portal.example/client-sdk-1/#/pages/expertDetail/expertDetail?&expertId="
                : "https://sec.clinic-portal.example/client-sdk-1/#/pages/expertDetail/expertDetail?&expertId=";
    }

    @Override
    int getViewId() {
        return R.id.hh_expert_info;
    }

    public HHDoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_expert_info_layout;
    }

    @Override
    public int typeId() {
        return 1006;
    }
}

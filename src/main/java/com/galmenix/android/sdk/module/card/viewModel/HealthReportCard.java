/*
 * Card built from parsed health-report JSON that exposes its title, patient name and creation
 * time, and opens the report URL in the SDK browser on click.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.widget.HealthReportView;
import com.orhanobut.logger.Logger;

public class HealthReportCard extends BaseCard<HealthReportView> {
    private final CardParser.HealthReportJson data;

    /**
     * With null JSON the click only logs an error; otherwise the report URL is opened with true as
     * the third browser argument.
     */
    private final View.OnClickListener mClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (data != null)
                SDKRoute.browser(v.getContext(), data.url, true);
            else
                Logger.e("healthReport url is empty");
        }
    };

    public HealthReportCard(CardParser.HealthReportJson json) {
        this.data = json;
    }

    /**
     * Returns a string resource id, not text, so the view has to resolve it.
     */
    public int getBottomText() {
        return R.string.hh_card_health_report_button;
    }

    /**
     * Each getter returns "" only when no JSON was given; otherwise it passes the field through,
     * which may itself be null.
     */
    public String getTitle() {
        return data != null ? data.title : "";
    }

    public String getName() {
        return data != null ? data.patientName : "";
    }

    public String getTime() {
        return data != null ? data.createTime : "";
    }

    public View.OnClickListener getClickListener() {
        return mClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_health_report_layout;
    }

    @Override
    public int typeId() {
        return 1009;
    }

    @Override
    int getViewId() {
        return R.id.hh_card_health_report;
    }
}

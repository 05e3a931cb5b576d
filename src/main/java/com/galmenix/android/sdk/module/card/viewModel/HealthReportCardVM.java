/*
 * Card view model for a health report parsed by CardParser: it exposes the report's title,
 * creation time and patient name, and opens the report url in the SDK browser on tap. Each getter
 * returns "" when data is null, and a tap with null data logs an error instead of routing.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import sdk.util.logging.Log2;

import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.widget.HealthReportView;

public class HealthReportCardVM extends ICardViewModel<HealthReportView> {
    private final CardParser.HealthReportJson data;
    /**
     * Built once with the instance and uses the clicked view's context, so the model keeps no
     * Context of its own; the browser call passes true as its flag.
     */
    private final View.OnClickListener mClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (HealthReportCardVM.this.data != null) {
                SDKRoute.browser(view.getContext(), HealthReportCardVM.this.data.url, true);
            } else {
                Log2.error("healthReport url is empty");
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_health_report_layout;
    }

    @Override
    int getId() {
        return R.id.hh_card_health_report;
    }

    @Override
    public int typeId() {
        return 1009;
    }

    public HealthReportCardVM(CardParser.HealthReportJson data) {
        this.data = data;
    }

    public String getTitle() {
        CardParser.HealthReportJson data = this.data;
        // Returns "" only when data is null; a null title inside data still comes back as null.
        return data != null ? data.title : "";
    }

    public String getTime() {
        CardParser.HealthReportJson data = this.data;
        return data != null ? data.createTime : "";
    }

    public String getName() {
        CardParser.HealthReportJson data = this.data;
        return data != null ? data.patientName : "";
    }

    public View.OnClickListener getClickListener() {
        return this.mClick;
    }

    /**
     * Returns a string resource id, not text, so the view resolves it.
     */
    public int getBottomText() {
        return R.string.hh_card_health_report_button;
    }
}

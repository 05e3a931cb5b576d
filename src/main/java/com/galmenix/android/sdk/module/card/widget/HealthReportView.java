/*
 * Health report card whose layout is inflated once; bind copies the title, name, time and
 * bottom-button text from a HealthReportCard and sets the card's click listener on the main
 * content.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.HealthReportCard;

public class HealthReportView extends BaseCardView {
    public HealthReportView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_card_health_report_layout, this);
    }

    @Override
    public void bind(Object data) {
        if(data instanceof HealthReportCard) {
            HealthReportCard card = (HealthReportCard) data;
            // Unlike the expert cards, the title comes from the data, and TitleView ignores an
            // empty one, keeping the previous title.
            TitleView titleView = findViewById(R.id.card_title);
            if(titleView != null) {
                titleView.setTitle(card.getTitle());
            }
            TextView name = findViewById(R.id.name);
            TextView time = findViewById(R.id.time);
            name.setText(card.getName());
            time.setText(card.getTime());
            View mainView = findViewById(R.id.main_content);
            // This is set even when the card's listener is null, which drops a listener left by an
            // earlier bind.
            mainView.setOnClickListener(card.getClickListener());
            Button btnView = findViewById(R.id.hp_card_bottom_btn);
            // The bottom button is optional in the layout, so it is checked before use.
            if(btnView != null) {
                btnView.setText(card.getBottomText());
            }
        }
    }
}

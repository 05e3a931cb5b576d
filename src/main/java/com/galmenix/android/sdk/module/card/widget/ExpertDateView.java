/*
 * Card view for a booked expert appointment: it inflates its layout with a fixed success title,
 * then bind fills the name and time from an ExpertDateCard and hands the wait button to a
 * WaitClickListener, which may route the tap through the call permission flow.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.ExpertDateCard;

public class ExpertDateView extends BaseCardView {

    public ExpertDateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_card_expert_date_layout, this);
        TitleView titleView = findViewById(R.id.card_title);
        if(titleView != null) {
            titleView.setTitle(getContext().getString(R.string.hh_card_expert_success));
        }
    }

    @Override
    public void bind(Object data) {
        // Data of any other type is ignored, so the previous text and button listener stay in
        // place.
        if(data instanceof ExpertDateCard) {
            final ExpertDateCard card = (ExpertDateCard) data;
            TextView name = findViewById(R.id.name);
            TextView time = findViewById(R.id.time);
            name.setText(card.getName());
            time.setText(card.getTime());
            Button button = findViewById(R.id.hp_wait_doctor);
            button.setOnClickListener(new WaitClickListener(this, card));
        }
    }
}

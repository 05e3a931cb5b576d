/*
 * Summary card that inflates its layout and, in bind, reads the title, name, time and click
 * handler straight from a SummaryCard's fields into its views.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.SummaryCard;

public class SummaryView extends BaseCardView {
    public SummaryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_card_summary_layout, this);
    }

    @Override
    public void bind(Object data) {
        if(data instanceof SummaryCard) {
            SummaryCard card = (SummaryCard) data;
            // The title view may be absent from the layout, so it is checked before use.
            TitleView titleView = findViewById(R.id.card_title);
            if(titleView != null) {
                titleView.setTitle(card.mTitle);
            }
            TextView name = findViewById(R.id.name);
            TextView time = findViewById(R.id.time);
            name.setText(card.mName);
            time.setText(card.mTime);
            // A handler is set only when it is non-null, so a card without one leaves any listener
            // from an earlier bind on the view.
            if(card.mClick != null) {
                View mainView = findViewById(R.id.main_content);
                mainView.setOnClickListener(card.mClick);
            }
        }
    }
}

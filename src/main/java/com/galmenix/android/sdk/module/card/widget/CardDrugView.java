/*
 * Binds a DrugCard to this view. canBuy() picks the title string, decides whether the buy button
 * is shown, and decides what tapping the card body does. The drug rows themselves are handed to
 * DrugView. Each tips line is shown only when its text is non-empty.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.DrugCard;

public class CardDrugView extends BaseCardView {
    public CardDrugView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.hh_card_drug_layout, this);
    }

    @Override
    public void bind(Object viewModel) {
        if (viewModel instanceof DrugCard) {
            DrugCard card = (DrugCard) viewModel;

            final TitleView title = findViewById(R.id.card_title);
            // The card name is formatted into one of two title strings; when canBuy() is false,
            // the can-not-buy variant is used.
            int id = R.string.hp_card_drug_title;
            if (card != null && !card.canBuy()) {
                id = R.string.hp_card_drug_title_can_not_buy;
            }
            String content = getContext().getString(id, card.mName);
            title.setTitle(content);

            Button button = findViewById(R.id.hp_buy_btn);
            button.setText(card.mCardBtnTitle);

            DrugView drug = findViewById(R.id.content);
            drug.bind(card.mDrugList);

            boolean canBuy = card.canBuy();
            TextView tipsView = findViewById(R.id.hp_buy_tips);
            if(!TextUtils.isEmpty(card.tips)) {
                tipsView.setText(card.tips);
                tipsView.setVisibility(VISIBLE);
            } else {
                tipsView.setVisibility(GONE);
            }

            // When the drug can be bought, the button is shown and styled from the card's
            // background and text-color resources. The body click is replaced only if the card has
            // a content listener.
            if (canBuy) {
                if (card.mContentClick != null) {
                    View content_parent = findViewById(R.id.main_content);
                    content_parent.setOnClickListener(card.mContentClick);
                }

                button.setVisibility(VISIBLE);
                button.setBackgroundResource(card.getBtnBg());
                button.setTextColor(ContextCompat.getColor(getContext(), card.getBntTextColor()));
            } else {
                // An empty listener replaces any listener left from an earlier bind of this reused
                // view. It also keeps the body clickable, so taps on an unbuyable card are
                // consumed and do nothing.
                View content_parent = findViewById(R.id.main_content);
                content_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //do nothing
                    }
                });
                button.setVisibility(GONE);
            }

            TextView systemTips = findViewById(R.id.system_tips);
            // The listener is set only when present, while visibility follows the text alone, so a
            // listener can stay attached to a hidden view.
            if (card.mSystemClick != null) {
                systemTips.setOnClickListener(card.mSystemClick);
            }
            if (TextUtils.isEmpty(card.systemTips)) {
                systemTips.setVisibility(GONE);
            } else {
                systemTips.setVisibility(VISIBLE);
                systemTips.setText(card.systemTips);
            }
        }
    }
}

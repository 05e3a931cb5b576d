/*
 * Shows a purchase card whose layout is inflated once in the constructor. bind copies the title
 * and button caption from a BuyServiceCard and wires its buy listener to the button, updating
 * existing children rather than creating new ones.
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
import com.galmenix.android.sdk.module.card.viewModel.BuyServiceCard;

public class CardBuyServiceView extends BaseCardView {
    public CardBuyServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.hh_card_buy_service_layout, this);
    }

    @Override
    public void bind(Object viewModel) {
        // Any other model type is ignored, and the views keep their previous content.
        if (viewModel instanceof BuyServiceCard) {
            BuyServiceCard model = (BuyServiceCard) viewModel;
            TextView title = findViewById(R.id.hp_vip_card_title);
            title.setText(model.getCardTitle());
            Button btn = findViewById(R.id.hp_card_buy_btn);
            btn.setText(model.getCardBtnTitle());
            btn.setOnClickListener(model.getBuyClickListener());
        }
    }

    /**
     * Long presses go to the child with id layout instead of the default main_content.
     */
    @Override
    public View getLongClickView() {
        return findViewById(R.id.layout);
    }
}

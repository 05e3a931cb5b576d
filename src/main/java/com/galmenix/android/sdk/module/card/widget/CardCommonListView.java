/*
 * Renders a titled card with a button and a vertical list of text rows taken from a
 * CommonListCard. Each bind clears the content container and inflates one row per string, so
 * rebinding a recycled view does not pile up rows.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.CommonListCard;

import java.util.List;

public class CardCommonListView extends BaseCardView {
    public CardCommonListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.hh_card_common_list_layout, this);
    }

    @Override
    public void bind(Object viewModel) {
        if (viewModel instanceof CommonListCard) {
            CommonListCard model = (CommonListCard) viewModel;

            final TitleView title = findViewById(R.id.card_title);
            title.setTitle(model.getCardName());

            Button button = findViewById(R.id.hp_buy_btn);
            if (button != null) {
                // The listener and caption are set only when the model provides them, so a view
                // reused from an earlier bind keeps that bind's listener and text. The enabled
                // state, by contrast, is reset from the model on every bind.
                if(model.getCardClickListener() != null){
                    button.setOnClickListener(model.getCardClickListener());
                }
                if(!TextUtils.isEmpty(model.getBottomName())){
                    button.setText(model.getBottomName());
                }
                button.setEnabled(model.isEnable);
            }

            LinearLayout content = findViewById(R.id.content_parent);
            if (content != null) {
                // Old rows must be removed before new ones are added. A null list leaves the
                // container empty; three strings give three rows.
                content.removeAllViews();
                List<String> list = model.getShowContent();
                if (list != null) {
                    for (String item : list) {
                        content.addView(createItemView(item));
                    }
                }
            }
        }
    }

    private View createItemView(String content) {
        LayoutInflater from = LayoutInflater.from(getContext());
        // The row is inflated without a parent, so its root layout attributes are dropped and
        // addView gives it the LinearLayout default params.
        View item = from.inflate(R.layout.hh_card_common_list_item, null);

        TextView contentView = item.findViewById(R.id.card_common_item);
        if (contentView != null) {
            contentView.setText(content);
        }
        return item;
    }
}

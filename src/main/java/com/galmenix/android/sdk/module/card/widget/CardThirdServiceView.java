/*
 * Shows a ThirdServiceCard with a title, up to two content lines and a bottom label. The first two
 * strings from getShowContent fill content_1 and content_2, and any further entries are not shown.
 * The card body listener is installed only when the model has one.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.ThirdServiceCard;

import java.util.List;

public class CardThirdServiceView extends BaseCardView {

    public CardThirdServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.hh_card_third_service_layout, this);
    }

    @Override
    public void bind(Object viewModel) {
        if (viewModel instanceof ThirdServiceCard) {
            ThirdServiceCard model = (ThirdServiceCard) viewModel;

            final TitleView title = findViewById(R.id.card_title);
            title.setTitle(model.getCardName());

            if (model.getCardClickListener() != null) {
                View content_parent = findViewById(R.id.main_content);
                content_parent.setOnClickListener(model.getCardClickListener());
            }

            TextView content1 = findViewById(R.id.content_1);
            List<String> list = model.getShowContent();
            // When the list is empty, neither text view is touched, so a reused view keeps its
            // previous lines.
            if (!list.isEmpty()) {
                content1.setText(list.get(0));
                TextView content2 = findViewById(R.id.content_2);
                // With a single entry, content_2 is cleared.
                if (list.size() > 1) {
                    content2.setText(list.get(1));
                } else {
                    content2.setText("");
                }
            }

            TextView detail = findViewById(R.id.hh_card_bottom_name);
            // A blank bottom name falls back to a fixed label, so this field never keeps a
            // previous card's text.
            if (!TextUtils.isEmpty(model.getBottomName())) {
                detail.setText(model.getBottomName());
            } else {
                detail.setText("详情");
            }
        }
    }
}

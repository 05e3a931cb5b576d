/*
 * Vertical list of drug rows. bind replaces all rows with one inflated item per DrugInfo, each
 * showing a name, a count and an optional description. For prescription drugs, getProName puts a
 * fixed three-character label before the name and styles it with a smaller size and a rounded
 * colored background.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.DrugCard;
import com.orhanobut.logger.Logger;

import java.util.List;

import app.media.DisplayUtils;
import span.RoundBackgroundSpan;

public class DrugView extends LinearLayout {
    public DrugView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private View createInfoView(DrugCard.DrugInfo info) {
        LayoutInflater from = LayoutInflater.from(getContext());
        View item = from.inflate(R.layout.hh_drug_item_info_layout, null);
        TextView titleView = item.findViewById(R.id.title);
        SpannableStringBuilder cs = getProName(info);
        titleView.setText(cs);

        TextView contentView = item.findViewById(R.id.hp_count);
        contentView.setText(info.getCount());

        TextView desView = item.findViewById(R.id.des);
        String des = info.getDes();
        // An empty description hides its view with GONE, so rows without one take up no height.
        if (TextUtils.isEmpty(des)) {
            desView.setVisibility(GONE);
        } else {
            desView.setVisibility(VISIBLE);
            desView.setText(des);
        }

        // When the count is empty, the title gets an end margin of uikit_horizontal_margin. The
        // cast requires the title's params to be RelativeLayout params; any failure is logged and
        // the row is returned unchanged.
        try {
            if (TextUtils.isEmpty(info.getCount())) {
                ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
                RelativeLayout.LayoutParams relLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
                relLayoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.uikit_horizontal_margin));
                titleView.setLayoutParams(relLayoutParams);
            }
        } catch (Exception e) {
            Logger.e("getDrugView Error:" + e.getMessage());
        }


        return item;
    }

    public void bind(List<DrugCard.DrugInfo> list) {
        // A null list leaves the existing rows in place, while an empty list clears them; two
        // infos give two rows.
        if (list != null) {
            removeAllViews();
            for (DrugCard.DrugInfo item : list) {
                addView(createInfoView(item));
            }
        }
    }

    public SpannableStringBuilder getProName(DrugCard.DrugInfo info) {
        StringBuilder sb = new StringBuilder();
        // The label and name are joined with no separator, and the 0-to-3 span ranges below cover
        // exactly the three-character label.
        if (info.isRx()) {
            sb.append("处方药");
        }
        sb.append(info.getName());
        SpannableStringBuilder cs = new SpannableStringBuilder(sb.toString());
        if (info.isRx()) {
            // The label first gets a 12 dip absolute size (dip because the flag is true). It then
            // gets a RoundBackgroundSpan built from two colors plus a 2dp radius, a 15sp text size
            // and 4dp padding, all converted to pixels.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
            cs.setSpan(sizeSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int color = ContextCompat.getColor(getContext(), R.color.hh_rx_color);
            int textColor = ContextCompat.getColor(getContext(), R.color.hhui_config_color_white);
            int radius = DisplayUtils.dp2px(getContext(), 2);
            int textSize = DisplayUtils.sp2px(getContext(), 15);
            int padding = DisplayUtils.dp2px(getContext(), 4);
            RoundBackgroundSpan span = new RoundBackgroundSpan(color, textColor, radius, textSize, padding);
            cs.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return cs;
    }
}

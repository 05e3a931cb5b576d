/*
 * Holds the views of one child row in the expandable city list, plus the location states that
 * CityAdapter passes in. getStateText chooses the row's label from a state, and updateState
 * switches the retry and location icons, the two progress wheels and the text colours between the
 * searching look and the idle look. Only STATE_REPOSITIONING and STATE_FAIL get their own label;
 * STATE_INIT and STATE_SUCCESS both fall back to the caller's text.
 */
package com.nordaria.taiyibao.home.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.nordaria.taiyibao.R;

/**
 * 子节点的ViewHolder
 *
 */
public class ChildViewHolder extends AbstractExpandableItemViewHolder {

    ImageView ivLocationIcon;
    TextView tvLocationState;
    TextView tvCityName;
    ImageView ivRetryIcon;
    LinearLayout layoutReposition;

    ProgressWheel progressLeft;
    ProgressWheel progressRight;

    /**
     * STATE_INIT and STATE_SUCCESS are handled the same way by both methods below.
     */
    static final int STATE_INIT = 0;
    static final int STATE_REPOSITIONING = 1;
    static final int STATE_SUCCESS = 2;
    static final int STATE_FAIL = 3;

    ChildViewHolder(View v) {
        super(v);
        ivLocationIcon = v.findViewById(R.id.iv_location_icon);
        tvLocationState = v.findViewById(R.id.tv_location_state);
        tvCityName = v.findViewById(R.id.tv_city_name);
        ivRetryIcon = v.findViewById(R.id.iv_retry_icon);
        layoutReposition = v.findViewById(R.id.ll_reposition);

        progressLeft = v.findViewById(R.id.progress_left);
        progressRight = v.findViewById(R.id.progress_right);
    }

    /**
     * For example, state STATE_FAIL returns "定位失败", while STATE_SUCCESS with a defaultText of a
     * city name returns that name unchanged.
     */
    String getStateText(int state, String defaultText) {
        String text;
        switch (state) {
            case ChildViewHolder.STATE_REPOSITIONING:
                text = "正在定位...";
                break;
            case ChildViewHolder.STATE_FAIL:
                text = "定位失败";
                break;
            default:
                text = defaultText;
                break;
        }
        return text;
    }

    /**
     * Any state other than STATE_REPOSITIONING restores the idle look with icons shown and
     * progress hidden. The idle branch does not touch the label text, so the caller's text stays.
     */
    void updateState(int state) {
        if (state == STATE_REPOSITIONING) {
            ivRetryIcon.setVisibility(View.GONE);
            ivLocationIcon.setVisibility(View.GONE);
            progressLeft.setVisibility(View.VISIBLE);
            progressRight.setVisibility(View.VISIBLE);

            // CityAdapter sets this label again right after calling updateState, using
            // getStateText, which yields the same string for this state.
            tvLocationState.setText("正在定位...");
            tvLocationState.setTextColor(itemView.getResources().getColor(R.color.colorPrimary));
            tvCityName.setTextColor(itemView.getResources().getColor(R.color.colorPrimary));
        } else {
            ivRetryIcon.setVisibility(View.VISIBLE);
            ivLocationIcon.setVisibility(View.VISIBLE);
            progressLeft.setVisibility(View.GONE);
            progressRight.setVisibility(View.GONE);

            tvLocationState.setTextColor(itemView.getResources().getColor(R.color.txt_search_item));
            tvCityName.setTextColor(itemView.getResources().getColor(R.color.textPrimary));
        }
    }
}

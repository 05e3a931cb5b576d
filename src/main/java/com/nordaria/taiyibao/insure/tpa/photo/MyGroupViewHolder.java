/*
 * Group header holder that shows a group's icon and title, an expand or collapse label and an
 * indicator. bindView reads the expand-state flags that the expandable list keeps on the holder.
 * It changes the header only when the update flag is set, so a bind without that flag leaves the
 * views as they were.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.nordaria.view.ExpandableItemIndicator;

public class MyGroupViewHolder extends AbstractExpandableItemViewHolder {
    public TextView tvImageBusinessUploadType;
    public TextView tvIsExpand;
    public ExpandableItemIndicator mIndicator;
    public FrameLayout mContainer;

    public MyGroupViewHolder(View itemView) {
        super(itemView);
        tvImageBusinessUploadType = itemView.findViewById(2131298255);
        tvIsExpand = itemView.findViewById(2131298194);
        mIndicator = itemView.findViewById(2131297167);
        mContainer = itemView.findViewById(2131296854);
    }

    public void bindView(Context context, GroupTitleBean groupTitleBean) {
        final int expandState = getExpandStateFlags();
        // 状态已更新
        if ((expandState & ExpandableItemConstants.STATE_FLAG_IS_UPDATED) != 0) {
            boolean isExpanded;
            // 展开状态发生了变化
            boolean animateIndicator = ((expandState & ExpandableItemConstants.STATE_FLAG_HAS_EXPANDED_STATE_CHANGED) != 0);
            // 当前为展开状态
            if ((expandState & ExpandableItemConstants.STATE_FLAG_IS_EXPANDED) != 0) {
                isExpanded = true;
                tvImageBusinessUploadType.setTextColor(context.getResources().getColor(android.R.color.black));
                tvIsExpand.setText("收起");
                tvIsExpand.setTextColor(context.getResources().getColor(android.R.color.black));
            } else {
                isExpanded = false;
                tvImageBusinessUploadType.setTextColor(context.getResources().getColor(2131099723));
                tvIsExpand.setText("展开");
                tvIsExpand.setTextColor(context.getResources().getColor(2131099723));
            }
            // Icon and title are written inside the flag check, so they are set only on binds that
            // carry the update flag. The icon value is used as a start drawable resource.
            tvImageBusinessUploadType.setCompoundDrawablesRelativeWithIntrinsicBounds(groupTitleBean.icon, 0, 0, 0);
            mIndicator.setExpandedState(isExpanded, animateIndicator);
            tvImageBusinessUploadType.setText(groupTitleBean.title);
        }
    }
}

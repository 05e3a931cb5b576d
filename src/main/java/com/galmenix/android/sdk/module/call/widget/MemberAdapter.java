/*
 * Renders the call dialog's member rows, one name per item. All three item types share one layout
 * and differ only in name color.
 */
package com.galmenix.android.sdk.module.call.widget;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;

import java.util.List;

import member.MemberListItem;

/**
 * 成员列表
 */
public class MemberAdapter extends BaseAdapter<MemberListItem> {
    public MemberAdapter(List<MemberListItem> data) {
        super(data);
    }

    @Override
    protected void registerItemTypes() {
        // Types 1000, 1001 and 1002 are each registered against the same row layout.
        addItemType(1000, R.layout.hh_call_member_item_layout);
        addItemType(1001, R.layout.hh_call_member_item_layout);
        addItemType(1002, R.layout.hh_call_member_item_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MemberListItem memberListItem) {
        // The row shows the item's display text from getShowText.
        holder.setText(R.id.name, memberListItem.getShowText());
        // Type 1001 gets the blue color, while 1000 and 1002 both get black_33. Any other type
        // keeps whatever color the layout sets.
        if (memberListItem.getItemType() == 1001) {
            holder.setTextColor(R.id.name, R.color.hp_sdk_blue);
        } else if (memberListItem.getItemType() == 1000) {
            holder.setTextColor(R.id.name, R.color.hp_black_33);
        } else if (memberListItem.getItemType() == 1002) {
            holder.setTextColor(R.id.name, R.color.hp_black_33);
        }
    }
}

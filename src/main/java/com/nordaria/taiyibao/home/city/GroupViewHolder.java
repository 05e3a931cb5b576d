/*
 * Holds the title view of one group row; CityAdapter sets its text, which is null for the footer
 * group.
 */
package com.nordaria.taiyibao.home.city;

import android.view.View;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.nordaria.taiyibao.R;

/**
 * 父节点的ViewHolder
 *
 */
public class GroupViewHolder extends AbstractExpandableItemViewHolder {

    TextView tvGroupName;

    GroupViewHolder(View v) {
        super(v);

        tvGroupName = v.findViewById(R.id.tv_group_name);
    }
}

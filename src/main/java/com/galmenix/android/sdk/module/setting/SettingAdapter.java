/*
 * Recycler adapter for settings rows. It registers one layout per SettingItem view type and fills
 * title, icon and subtitle for every row except section separators.
 */
package com.galmenix.android.sdk.module.setting;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;

import java.util.List;

public final class SettingAdapter extends BaseAdapter<SettingItem> {
    SettingAdapter(List<SettingItem> list) {
        super(list);
    }

    @Override
    protected void registerItemTypes() {
        // Keys are the SettingItem view-type constants. READ and ARROW rows are bound with the
        // same view ids in convert.
        addItemType(SettingItem.READ, R.layout.hh_setting_item_read_layout);
        addItemType(SettingItem.ARROW, R.layout.hh_setting_item_arrow_view);
        addItemType(SettingItem.SECTION, R.layout.hh_list_section_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SettingItem item) {
        // Section rows are left as inflated, with no text or icon set.
        if (item.getItemType() == SettingItem.SECTION) return;

        holder.setText(R.id.item_name, item.getTitle());
        holder.setImageIcon(R.id.item_icon, item.getIconRes());
        // The subtitle is null for every row except VIP, the only row whose subtitle getList sets.
        holder.setText(R.id.sub_title, item.getSubTitle());
    }
}

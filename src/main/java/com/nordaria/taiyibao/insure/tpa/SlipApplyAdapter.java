/*
 * Renders each policy as a single line of text in the item_info_picker row layout for the slip
 * picker.
 */
package com.nordaria.taiyibao.insure.tpa;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.insure.tpa.bean.PolicyBean;

import java.util.List;

public class SlipApplyAdapter extends BaseQuickAdapter<PolicyBean, BaseViewHolder> {

    public SlipApplyAdapter(@Nullable List<PolicyBean> data) {
        super(R.layout.item_info_picker,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PolicyBean item) {
        // Null holders or items are skipped, which leaves the row's text unchanged.
        if(helper == null || item == null) return;

        // showPolicyAttribute chooses between the full picker text and the version that hides the
        // type.
        helper.setText(R.id.content_tv, item.showPolicyAttribute()?item.getPickerViewText(): item.getPickerTextHideType());

    }
}

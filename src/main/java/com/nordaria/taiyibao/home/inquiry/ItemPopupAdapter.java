/*
 * Shows a list of strings, inflating item_pop for each row and writing the string into its
 * item_text view.
 */
package com.nordaria.taiyibao.home.inquiry;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;

import java.util.List;

public class ItemPopupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ItemPopupAdapter(@Nullable List<String> items) {
        super(R.layout.item_pop, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_text, item);
    }
}

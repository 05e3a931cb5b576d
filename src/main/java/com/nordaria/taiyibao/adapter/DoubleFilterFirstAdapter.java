/*
 * First-level list of a two-level filter. It shows each entry's content and marks the selected
 * index by enabling that row's text view while disabling the rest. Row clicks go through the base
 * adapter's listener.
 */
package com.nordaria.taiyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemInquireStoreLineBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.DoubleLevelFilterBean;

import java.util.List;

public class DoubleFilterFirstAdapter extends PKRecyclerViewAdapter {
    private List<DoubleLevelFilterBean.FirstLevelBean> items;
    /**
     * Starts on the first row.
     */
    private int selectedIndex = 0;

    public DoubleFilterFirstAdapter(Context context, List<DoubleLevelFilterBean.FirstLevelBean> items) {
        super(context);
        this.items = items;
    }

    /**
     * Does not rebind; the caller must notify the adapter before the new highlight appears.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // Both branches set the enabled state because holders are recycled and would otherwise
        // keep an old highlight.
        if (selectedIndex == position) {
            viewHolder.getBinding().tvContent.setEnabled(true);
        }else {
            viewHolder.getBinding().tvContent.setEnabled(false);
        }
        // executePendingBindings applies the content at once, so a recycled row does not briefly
        // show its old text.
        viewHolder.getBinding().setContent(items.get(position).getContent());
        viewHolder.getBinding().executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder((ItemInquireStoreLineBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_inquire_store_line, parent, false), listener);
    }

    private class ItemViewHolder extends PKRecyclerViewHolder<ItemInquireStoreLineBinding> {

        ItemViewHolder(ItemInquireStoreLineBinding binding, OnItemClickListener itemClickListener) {
            super(binding, itemClickListener);
        }
    }
}

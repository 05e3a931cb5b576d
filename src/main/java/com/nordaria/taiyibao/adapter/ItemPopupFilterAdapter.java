/*
 * Lists filter options for a popup, headed by a row that shows the selected filter or, when none
 * is set, the total string resource. The given items follow, shifted down by one position.
 */
package com.nordaria.taiyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemPopBinding;
import app.event.OnItemClickListener;

import java.util.List;

public class ItemPopupFilterAdapter extends PKRecyclerViewAdapter {

    private List<String> items;
    /**
     * Null means no selection yet. Only row 0 reads this field, and setting it does not refresh
     * the list by itself.
     */
    private String selectedFilter;

    public void setSelectedFilter(String selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    public ItemPopupFilterAdapter(Context context, List<String> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header entry, so an empty list still yields one row.
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PopupViewHolder viewHolder = (PopupViewHolder) holder;
        if (position == 0) {
            // If selectedFilter is set to one of the items, row 0 shows that text while the same
            // text also stays at its own row below.
            viewHolder.getBinding().setText(selectedFilter == null ? context.getString(R.string.total) : selectedFilter);
        } else {
            viewHolder.getBinding().setText(items.get(position - 1));
        }
        viewHolder.getBinding().executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopupViewHolder((ItemPopBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.item_pop, parent, false), listener);
    }

    private class PopupViewHolder extends PKRecyclerViewHolder<ItemPopBinding> {

        PopupViewHolder(ItemPopBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }
    }
}

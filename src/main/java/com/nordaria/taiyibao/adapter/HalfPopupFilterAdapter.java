/*
 * Lists filter choices in a popup, with a fixed first row from the total string resource followed
 * by the given strings. Each row is a data-bound item_half_popup view whose holder receives the
 * adapter's click listener.
 */
package com.nordaria.taiyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemHalfPopupBinding;
import app.event.OnItemClickListener;

import java.util.List;

public class HalfPopupFilterAdapter extends PKRecyclerViewAdapter {
    private List<String> items;

    public HalfPopupFilterAdapter(Context context, List<String> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // One extra row for the leading total entry, so three items give four rows and an empty
        // list still gives one.
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder viewHolder = (FilterViewHolder) holder;
        // Row 0 is the total entry and later rows are shifted by one, so position 2 shows
        // items.get(1) and the last position maps to the last item.
        if (position == 0) {
            viewHolder.getBinding().setText(context.getString(R.string.total));
        } else {
            viewHolder.getBinding().setText(items.get(position - 1));
        }
        // Applies the new text at once instead of on the next frame, so a recycled row never shows
        // its old text.
        viewHolder.getBinding().executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder((ItemHalfPopupBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.item_half_popup, parent, false), listener);
    }

    private class FilterViewHolder extends PKRecyclerViewHolder<ItemHalfPopupBinding> {

        public FilterViewHolder(ItemHalfPopupBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }
    }
}

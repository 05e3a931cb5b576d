/*
 * Feeds a popup filter list whose first row is a heading, either the given title or the "all"
 * string resource when the title is null, followed by the given names. Rows use the data-bound
 * item_pop layout, and each holder receives the click listener inherited from
 * PKRecyclerViewAdapter.
 */
package com.nordaria.taiyibao.home.inquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.event.OnItemClickListener;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.PKRecyclerViewAdapter;
import com.nordaria.taiyibao.adapter.PKRecyclerViewHolder;
import com.nordaria.taiyibao.databinding.ItemPopBinding;
import com.nordaria.utils.StringUtil;

import java.util.List;

public class ItemPopupFilterAdapter extends PKRecyclerViewAdapter {

    private final String title;
    private final List<String> names;

    public ItemPopupFilterAdapter(Context context, String title, List<String> names) {
        super(context);
        this.title = title;
        this.names = names;
    }


    @Override
    public int getItemCount() {
        // One extra row for the heading, so a null list still shows just the heading.
        return names != null ? names.size() + 1 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PopupItemViewHolder holder1 = (PopupItemViewHolder) holder;
        // Names are shifted by one for the heading row: position 3 shows names.get(2).
        if (position == 0) {
            holder1.getBinding().setItem(StringUtil.isNull(title) ? context.getString(R.string.all_list) : title);
        } else {
            holder1.getBinding().setItem(names.get(position - 1));
        }
        // Applies the binding now, so a recycled row does not briefly show its previous text.
        holder1.getBinding().executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPopBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_pop, parent, false);
        // Hands the inherited listener field to each holder at the moment the holder is created.
        return new PopupItemViewHolder(binding, listener);
    }

    private class PopupItemViewHolder extends PKRecyclerViewHolder<ItemPopBinding> {

        PopupItemViewHolder(ItemPopBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }
    }


}

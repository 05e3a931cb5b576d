/*
 * Lists map applications to choose from, with one data-bound item_choose_map row per
 * ApplicationInfo. There is no header or footer, and each holder is given the adapter's click
 * listener.
 */
package com.nordaria.taiyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemChooseMapBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.ApplicationInfo;

import java.util.List;

public class MapAdapter extends PKRecyclerViewAdapter {
    List<ApplicationInfo> apps;

    public MapAdapter(Context context, List<ApplicationInfo> appInfos) {
        super(context);
        // Sets the inherited context field again after the superclass constructor;
        // onCreateViewHolder reads this field to inflate rows.
        this.context = context;
        this.apps = appInfos;

    }

    @Override
    public int getItemCount() {
        // Row count follows the list directly, so the list must not be null; an empty list shows
        // no rows.
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MapViewHolder mapViewHolder = (MapViewHolder) holder;
        ApplicationInfo application = apps.get(position);
        mapViewHolder.getBinding().setInfo(application);
        // Forces the binding now, so a recycled row shows the new app before it is drawn.
        mapViewHolder.getBinding().executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MapViewHolder((ItemChooseMapBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.item_choose_map, parent, false), listener);
    }

    private class MapViewHolder extends PKRecyclerViewHolder<ItemChooseMapBinding> {

        MapViewHolder(ItemChooseMapBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }
    }
}

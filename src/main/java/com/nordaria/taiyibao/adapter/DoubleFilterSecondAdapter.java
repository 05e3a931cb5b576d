/*
 * Second-level list of a two-level filter, one station string per row. The whole list is swapped
 * through setStations, and row clicks reach the base adapter's listener.
 */
package com.nordaria.taiyibao.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemInquireStoreStationBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.base.BaseActivity;

import java.util.List;

public class DoubleFilterSecondAdapter extends PKRecyclerViewAdapter {
    private List<String> stations;

    public DoubleFilterSecondAdapter(BaseActivity activity, List<String> stations) {
        super(activity);
        this.stations = stations;
    }

    /**
     * Replaces the list without notifying; the caller must refresh the adapter afterwards.
     */
    public void setStations(List<String> stations) {
        this.stations = stations;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null while the adapter is attached.
        return stations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StationViewHolder viewHolder = (StationViewHolder) holder;
        // executePendingBindings applies the text at once, so a recycled row does not briefly show
        // its old station.
        viewHolder.getBinding().setContent(stations.get(position));
        viewHolder.getBinding().executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemInquireStoreStationBinding binding;
        binding = (ItemInquireStoreStationBinding) DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_inquire_store_station, parent, false);
        return new StationViewHolder(binding, listener);
    }

    private class StationViewHolder extends PKRecyclerViewHolder<ItemInquireStoreStationBinding> {

        StationViewHolder(ItemInquireStoreStationBinding binding, OnItemClickListener itemClickListener) {
            super(binding, itemClickListener);
        }
    }
}

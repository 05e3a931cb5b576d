/*
 * Shows subway station names in a RecyclerView list. Each row is a data-bound item whose only
 * bound value is the station's metro name, and row clicks go to the listener held by the base
 * adapter. The station list is held by reference and can be swapped with setStations.
 */
package com.nordaria.taiyibao.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemInquireStoreStationBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.SubwayListInfo;
import com.nordaria.taiyibao.base.BaseActivity;

import java.util.List;

public class SubwayStationAdapter extends PKRecyclerViewAdapter {

    /**
     * Must be non-null, because getItemCount calls size() on it directly.
     */
    private List<SubwayListInfo.LineWithStationListBean.StationsBean> stations;

    public SubwayStationAdapter(BaseActivity context, List<SubwayListInfo.LineWithStationListBean.StationsBean> stations) {
        super(context);
        this.stations = stations;
    }

    /**
     * Only replaces the reference; the caller must notify the adapter afterwards so the list
     * redraws.
     */
    public void setStations(List<SubwayListInfo.LineWithStationListBean.StationsBean> stations) {
        this.stations = stations;
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base adapter's listener is passed into every holder, so each row forwards its clicks
        // to one shared handler.
        return new StationViewHolder((ItemInquireStoreStationBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_inquire_store_station, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StationViewHolder) holder).getBinding().setStationName(stations.get(position).getMetroStationName());
    }

    private class StationViewHolder extends PKRecyclerViewHolder<ItemInquireStoreStationBinding> {

        StationViewHolder(ItemInquireStoreStationBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }

    }

}

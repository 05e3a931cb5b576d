/*
 * Lists the station names of one subway line in a RecyclerView. setStations replaces the list and
 * redraws every row. getItemStation gives click handlers a position lookup that returns null
 * instead of throwing when the position is out of range. Clicks reach the listener handed to each
 * holder.
 */
package com.nordaria.taiyibao.home.inquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.event.OnItemClickListener;
import com.nordaria.taiyibao.adapter.PKRecyclerViewAdapter;
import com.nordaria.taiyibao.adapter.PKRecyclerViewHolder;
import com.nordaria.taiyibao.databinding.ItemInquireStoreStationBinding;
import com.nordaria.taiyibao.model.SubwayListInfo;
import com.nordaria.utils.ListUtil;

import java.util.List;

public class SubwayStationAdapter extends PKRecyclerViewAdapter {
    private List<SubwayListInfo.LineWithStationListBean.StationsBean> stations;

    public SubwayStationAdapter(Context context, List<SubwayListInfo.LineWithStationListBean.StationsBean> stations) {
        super(context);
        this.stations = stations;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return stations == null ? 0 : stations.size();
    }

    public SubwayListInfo.LineWithStationListBean.StationsBean getItemStation(int position) {
        // Outside the list's range, null is returned rather than an exception being thrown.
        if (ListUtil.checkRange(stations, position)) {
            return stations.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StationViewHolder stationViewHolder = (StationViewHolder) holder;
        stationViewHolder.getBinding().setContent(stations.get(position).getMetroStationName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StationViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), 2131493204, parent, false), listener);
    }

    public void setStations(List<SubwayListInfo.LineWithStationListBean.StationsBean> stations) {
        this.stations = stations;
        // The whole list is redrawn, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    private class StationViewHolder extends PKRecyclerViewHolder<ItemInquireStoreStationBinding>{

        StationViewHolder(ItemInquireStoreStationBinding itemView, OnItemClickListener listener) {
            super(itemView, listener);
        }
    }
}

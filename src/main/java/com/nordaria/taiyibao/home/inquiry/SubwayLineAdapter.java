/*
 * Lists subway line names in a RecyclerView and marks one selected line by enabling its text view
 * while every other row is disabled. Clicks reach the listener handed to each holder.
 * setSubwayListInfo swaps the list without notifying the adapter, so the caller must refresh it.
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
import com.nordaria.taiyibao.databinding.ItemInquireStoreLineBinding;
import com.nordaria.taiyibao.model.SubwayListInfo;
import com.nordaria.utils.ListUtil;

import java.util.List;

public class SubwayLineAdapter extends PKRecyclerViewAdapter {
    private List<SubwayListInfo.LineWithStationListBean> lineList;
    /**
     * Starts at 0, so the first line shows as selected.
     */
    private int selectPosition = 0;

    public SubwayLineAdapter(Context context, List<SubwayListInfo.LineWithStationListBean> lineList) {
        super(context);
        this.lineList = lineList;
    }

    @Override
    public int getItemCount() {
        return ListUtil.isEmpty(lineList) ? 0 : lineList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LineViewHolder viewHolder = (LineViewHolder) holder;
        // The enabled state is what marks the selected row.
        viewHolder.getBinding().tvContent.setEnabled(position==selectPosition);
        viewHolder.getBinding().setContent(lineList.get(position).getMetroLineName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LineViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), 2131493203,parent, false), listener);
    }

    /**
     * Rebinds the old row and the new row. When the position is unchanged, only that one row is
     * rebound.
     */
    public void setSelectPosition(int selectPosition) {
        if (this.selectPosition != selectPosition){
            notifyItemChanged(this.selectPosition);
        }
        this.selectPosition = selectPosition;
        notifyItemChanged(this.selectPosition);
    }

    public void setSubwayListInfo(List<SubwayListInfo.LineWithStationListBean> lineList) {
        // No notify call follows, so the rows refresh only when the adapter is notified elsewhere.
        this.lineList = lineList;
    }

    private class LineViewHolder extends PKRecyclerViewHolder<ItemInquireStoreLineBinding> {

        LineViewHolder(ItemInquireStoreLineBinding itemView, OnItemClickListener listener) {
            super(itemView, listener);
        }
    }
}

/*
 * Lists consumption records, optionally followed by one footer row after the last record. The
 * footer is counted in getItemCount and has its own view type. That type picks a plain footer
 * holder at creation and is skipped when binding. Row clicks go to the listener held by the base
 * adapter.
 */
package com.nordaria.taiyibao.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemConsumptionRecordBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.RecordListInfo;
import com.nordaria.taiyibao.base.BaseActivity;

import java.util.List;

public class ConsumptionRecordAdapter extends PKRecyclerViewAdapter {
    /**
     * The two type ids only need to differ; they are compared as ints after unboxing.
     */
    private Integer footerViewType = 3;
    private Integer recordViewType = 4;
    private boolean hasFooter;
    private BaseActivity activity;
    private List<RecordListInfo.ClaimListBean> records;

    public ConsumptionRecordAdapter(BaseActivity activity, List<RecordListInfo.ClaimListBean> records, boolean hasFooter) {
        super(activity);
        this.records = records;
        this.hasFooter = hasFooter;
        this.activity = activity;
    }

    /**
     * Does not refresh the list; the caller must notify the adapter after replacing records or
     * toggling the footer.
     */
    public void setRecords(List<RecordListInfo.ClaimListBean> records) {
        this.records = records;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    @Override
    public int getItemCount() {
        // Example: 10 records with a footer give 11 rows, with the footer at position 10.
        if (hasFooter) {
            return records.size() + 1;
        }else {
            return records.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (hasFooter && (position == records.size())) {
            return footerViewType;
        }else {
            return recordViewType;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This is an exact class match. Footer holders are plain PKRecyclerViewHolder instances
        // and receive no data.
        if (holder.getClass() == RecordViewHolder.class) {
            RecordViewHolder holderTwo = (RecordViewHolder) holder;
            holderTwo.getBinding().setClaim(records.get(position));
            holderTwo.getBinding().executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type other than the footer type gets a record row.
        if (viewType == footerViewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_footer_view, parent, false);
            return new PKRecyclerViewHolder<>(binding, listener);
        }else {
            return new RecordViewHolder((ItemConsumptionRecordBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_consumption_record, parent, false), listener);
        }
    }

    private class RecordViewHolder extends PKRecyclerViewHolder<ItemConsumptionRecordBinding> {

        RecordViewHolder(ItemConsumptionRecordBinding binding, OnItemClickListener itemClickListener) {
            super(binding, itemClickListener);
        }
    }
}

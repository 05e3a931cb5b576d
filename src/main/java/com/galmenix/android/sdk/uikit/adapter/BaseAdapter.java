/*
 * Maps each item's type to a layout through a SparseIntArray that subclasses fill in
 * registerItemTypes. It inflates rows from that map, lets convert fill each row and sends row taps
 * with their current position to one listener. When a list is given, the adapter keeps that same
 * list, so the caller's later changes show after the usual notify calls.
 */
package com.galmenix.android.sdk.uikit.adapter;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows take the layout registered for their item's type
 * (registerItemTypes, addItemType) and are filled by convert; a row click reaches the item-click
 * listener.
 */
public abstract class BaseAdapter<T extends MultiItemEntity> extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<T> mData;
    private final SparseIntArray mLayouts = new SparseIntArray();
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseAdapter adapter, View view, int position);
    }

    public BaseAdapter(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        // This runs inside the base constructor, before a subclass's own field initializers, so
        // registerItemTypes must not rely on subclass fields.
        registerItemTypes();
    }

    protected abstract void registerItemTypes();

    protected abstract void convert(@NonNull BaseViewHolder holder, T item);

    protected void addItemType(int type, int layoutId) {
        mLayouts.put(type, layoutId);
    }

    public List<T> getData() {
        return mData;
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(mLayouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        convert(holder, mData.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, so a row moved
            // since binding reports where it is now; a row being removed reports NO_POSITION and
            // is ignored.
            int pos = holder.getAdapterPosition();
            if (mItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(this, v, pos);
            }
        });
    }
}

package com.nordaria.taiyibao.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.event.OnItemClickListener;

/**
 * RecyclerView 适配器基类：holds the context and the row click listener that subclasses hand to
 * their PKRecyclerViewHolder.
 */
public abstract class PKRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected OnItemClickListener listener;

    public PKRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }
}

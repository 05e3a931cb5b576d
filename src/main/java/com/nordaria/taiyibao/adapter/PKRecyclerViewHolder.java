package com.nordaria.taiyibao.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.event.OnItemClickListener;

/**
 * ViewHolder of a data-binding row; a tap on the row goes to the listener with its position.
 */
public class PKRecyclerViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final B binding;

    public PKRecyclerViewHolder(B binding, OnItemClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        if (listener != null) {
            binding.getRoot().setOnClickListener(v -> listener.onClick(v, getAdapterPosition()));
        }
    }

    public B getBinding() {
        return binding;
    }
}

/*
 * Abstract base for child holders, giving the expandable adapter one child holder type that
 * ImageChildViewHolder extends.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public abstract class MyChildViewHolder extends AbstractExpandableItemViewHolder {
    public MyChildViewHolder(View itemView) {
        super(itemView);
    }
}

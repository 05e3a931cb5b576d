/*
 * Wraps a row view and offers chained setters that find a child by id and change it; each setter
 * does nothing when the id is not in the row.
 */
package com.galmenix.android.sdk.uikit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row with helpers to find its views and set their texts and icons.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // The cast is unchecked, so a wrong target type fails with a ClassCastException where the
        // result is assigned, not here.
        return (V) itemView.findViewById(id);
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        if (view != null) view.setText(text);
        return this;
    }

    public BaseViewHolder setImageIcon(int id, int drawableRes) {
        ImageView view = getView(id);
        if (view != null) view.setImageResource(drawableRes);
        return this;
    }

    /** colorRes is a colour resource. */
    public BaseViewHolder setTextColor(int id, int colorRes) {
        TextView view = getView(id);
        // The colour is resolved against the row's context.
        if (view != null) view.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }
}

/*
 * Adds nothing to RecyclerView. The three constructors pass straight through, so the list can be
 * built in code or inflated from XML, with or without a default style attribute, and it then gets
 * a PickerLayoutManager like any other RecyclerView.
 */
package com.nordaria.taiyibao.widget.rvpicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of a wheel picker; PickerLayoutManager gives it its wheel behaviour.
 */
public class PickerRecycleView extends RecyclerView {

    public PickerRecycleView(Context context) {
        super(context);
    }

    public PickerRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PickerRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

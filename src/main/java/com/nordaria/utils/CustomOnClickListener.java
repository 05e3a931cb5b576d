package com.nordaria.utils;

import android.view.View;

/**
 * A click listener that keeps the list position it was made for in pos; subclasses override
 * onClick.
 */
public class CustomOnClickListener implements View.OnClickListener {
    protected int pos;

    public CustomOnClickListener(int pos) {
        this.pos = pos;
    }

    @Override
    public void onClick(View v) {
    }
}

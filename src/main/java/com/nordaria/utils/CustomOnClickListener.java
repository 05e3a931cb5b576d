package com.nordaria.utils;

import android.view.View;

/**
 * A click listener that keeps the list position it was made for in pos.
 */
public abstract class CustomOnClickListener implements View.OnClickListener {
    protected int pos;

    public CustomOnClickListener(int pos) {
        this.pos = pos;
    }
}

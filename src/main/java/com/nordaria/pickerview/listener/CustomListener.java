package com.nordaria.pickerview.listener;

import android.view.View;

/** Called with the inflated custom picker layout. */
public interface CustomListener {
    void customLayout(View v);
}

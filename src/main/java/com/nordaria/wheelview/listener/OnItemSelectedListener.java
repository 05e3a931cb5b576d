/*
 * Callback that receives the index of the item a wheel settles on.
 */
package com.nordaria.wheelview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

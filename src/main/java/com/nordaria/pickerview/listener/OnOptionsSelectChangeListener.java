/*
 * Receives the three column indexes each time a picker wheel's selection changes.
 */
package com.nordaria.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}

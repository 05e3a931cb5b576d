/*
 * Receives the picker's current date each time a wheel's selection changes.
 */
package com.nordaria.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}

/*
 * Plain holder of public, mutable settings that picker builders write and picker views read; only
 * the Context is fixed at construction, and every other field starts at the defaults below.
 */
package com.nordaria.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.nordaria.pickerview.listener.CustomListener;
import com.nordaria.pickerview.listener.OnOptionsSelectChangeListener;
import com.nordaria.pickerview.listener.OnOptionsSelectListener;
import com.nordaria.pickerview.listener.OnTimeSelectChangeListener;
import com.nordaria.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * The settings a picker builder collects for its picker view.
 */
public class PickerOptions {
    public final Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;

    public int layoutRes;
    public CustomListener customListener;
    /** Where the picker is shown; null = the activity's content frame. */
    public ViewGroup decorView;

    /**
     * One flag per column, in the order year, month, day, hour, minute, second; the default shows
     * only the date columns.
     */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /**
     * Default unit labels in Chinese characters, one per column, in the same order as type.
     */
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};

    /**
     * Colours are ARGB ints; e.g. outSideColor 0x60000000 is black with partial alpha.
     */
    public int textColorSubmit = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public int outSideColor = 0x60000000;
    public boolean cancelable = true;
    public boolean isCenterLabel = true;

    public PickerOptions(Context context) {
        this.context = context;
    }
}

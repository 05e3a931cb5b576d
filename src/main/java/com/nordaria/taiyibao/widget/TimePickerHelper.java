/*
 * Builds date pickers that share one color scheme, start at the current moment and allow a range
 * from about a hundred years back to a hundred years ahead. createBuilder returns the configured
 * builder so a caller can change settings before building, and create builds it directly. The six
 * column flags switch the first three columns on and the last three off.
 */
package com.nordaria.taiyibao.widget;

import android.content.Context;

import com.nordaria.hhm.R;
import com.nordaria.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

import com.nordaria.pickerview.builder.TimePickerBuilder;
import com.nordaria.pickerview.listener.OnTimeSelectChangeListener;
import com.nordaria.pickerview.listener.OnTimeSelectListener;

public class TimePickerHelper {
  public static TimePickerView create(Context context, OnTimeSelectListener listener) {
    return createBuilder(context, listener).build();
  }

  /**
   * Each call reads the clock again, so pickers built at different times get different initial
   * dates and limits.
   */
  public static TimePickerBuilder createBuilder(Context context, OnTimeSelectListener listener) {
    TimePickerBuilder builder = new TimePickerBuilder(context, listener);
    return builder.setDate(Calendar.getInstance())
        .setRangDate(getDefaultStartDate(), getDefaultEndDate())
        .setTextColorCenter(context.getResources().getColor(R.color.colorPrimaryDark))
        .setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark))
        .setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark))
        .setType(new boolean[]{true, true, true, false, false, false})
        .isCenterLabel(false)
        .setDividerColor(context.getResources().getColor(R.color.colorPrimaryDark))
        .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
          @Override
          public void onTimeSelectChanged(Date date) {

          }
        });
  }
  public static Calendar getDefaultEndDate() {
    Calendar endDate = Calendar.getInstance();
    // Keeps the current month, day and time of day, so the end limit is exactly a hundred years
    // from now.
    endDate.add(Calendar.YEAR, 100);
    return endDate;
  }
  public static Calendar getDefaultStartDate() {
    Calendar startDate = Calendar.getInstance();
    startDate.add(Calendar.YEAR, -100);
    // After going back a hundred years, moving to the first day of the first month makes the range
    // begin at the start of that year; the time of day stays as it is now.
    startDate.set(Calendar.MONTH, 0);
    startDate.set(Calendar.DAY_OF_MONTH, 1);
    return startDate;
  }
}

/*
 * Holds the shown date as wheel positions offset by min[], so a column's value is min plus its
 * wheel's current item. setDate and a year or month change each build a six-value array and pass
 * it to apply. apply clamps year, month and day against the start and end calendars, then resets
 * each wheel's adapter and position. getTime turns the positions back into a Date for the change
 * and select listeners. Wheels come from the custom layout by id or are built in code, and an id
 * that is not found leaves a null wheel that each step skips.
 */
package com.nordaria.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nordaria.pickerview.configure.PickerOptions;
import com.nordaria.view.R;
import com.nordaria.wheelview.adapter.NumericWheelAdapter;
import com.nordaria.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A date/time picker with year, month, day, hour, minute and second wheels (those chosen by the
 * type). Months and days offered follow the range: in the first year of the range the months start
 * at its month, in its first month the days start at its day, and likewise at the end; days never
 * pass the length of the month. Changing the year or month keeps the other values where they
 * still fit.
 */
public class TimePickerView extends BasePickerView {
    /**
     * Gives the Calendar field for each column, in the same order as wheels, min, labels and type.
     * MONTH is 0-based, so setDate adds 1 and getTime subtracts it.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    /** Ids of the wheels in a custom layout (setLayoutRes). */
    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

    private final WheelView[] wheels = new WheelView[6];
    /**
     * Holds the lowest value of each column's adapter, so item 0 means min; for example, months
     * starting at 3 put month 3 at index 0.
     */
    private final int[] min = new int[6];
    /**
     * Private copies of the range limits; when no date is given, the defaults come from copyOr's
     * year, month and day arguments.
     */
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = copyOr(options.startDate, 1900, 0, 1);
        end = copyOr(options.endDate, 2100, 11, 31);
        List<WheelView> found = new ArrayList<>();
        if (options.layoutRes != 0) {
            // Inflated against contentContainer only for its layout params and attached by the
            // addView below. A custom layout gets no 取消 / 确定 bar, and customListener receives the
            // inflated view once it is attached.
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            for (int id : WHEEL_IDS) {
                found.add(custom.findViewById(id));
            }
            contentContainer.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            addTopBar();
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < 6; i++) {
                // Built-in wheels are plain WheelViews, styled in the loop below just like custom
                // ones.
                WheelView wheel = new WheelView(context);
                found.add(wheel);
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            contentContainer.addView(row);
        }
        for (int i = 0; i < 6; i++) {
            final int column = i;
            wheels[i] = found.get(i);
            // A custom layout may lack some ids; those columns stay null, and value() reads them
            // as 0.
            if (wheels[i] == null) {
                continue;
            }
            wheels[i].setTextColorCenter(options.textColorCenter);
            wheels[i].setDividerColor(options.dividerColor);
            wheels[i].setCyclic(false);
            // labels and type are read per column, so each needs at least six entries.
            wheels[i].setLabel(options.labels[i]);
            wheels[i].isCenterLabel(options.isCenterLabel);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> onColumnChanged(column));
        }
        // With no date given, the picker starts at the current time, which setDate then clamps
        // into the range.
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    /**
     * Copies by milliseconds, so the range keeps its own Calendar. Without a date, it builds
     * midnight of the given day, with month 0-based.
     */
    private static Calendar copyOr(Calendar calendar, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        if (calendar != null) {
            c.setTimeInMillis(calendar.getTimeInMillis());
        } else {
            c.set(year, month, day, 0, 0, 0);
        }
        return c;
    }

    /** Shows the given date, moved into the range if it lies outside. */
    public void setDate(Calendar date) {
        // Clamps in milliseconds first, so a date before start shows start itself, not just
        // start's year.
        long time = Math.max(start.getTimeInMillis(), Math.min(end.getTimeInMillis(), date.getTimeInMillis()));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        apply(values);
    }

    /**
     * min must still hold the bounds of the adapter now set, which is why onColumnChanged reads
     * all values before apply changes min.
     */
    private int value(int column) {
        return wheels[column] == null ? 0 : min[column] + wheels[column].getCurrentItem();
    }

    /** Sets every wheel's range for the given values, then the values (clamped). */
    private void apply(int[] values) {
        // The year decides whether the month range is cut at start or end. For example, with start
        // month 3 and day 15, picking the start year with month 2 clamps m to 3, and then day 9
        // clamps to 15.
        int y = clamp(values[0], start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        boolean startYear = y == start.get(Calendar.YEAR);
        boolean endYear = y == end.get(Calendar.YEAR);
        int m = clamp(values[1], startYear ? start.get(Calendar.MONTH) + 1 : 1, endYear ? end.get(Calendar.MONTH) + 1 : 12);
        boolean startMonth = startYear && m == start.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && m == end.get(Calendar.MONTH) + 1;
        Calendar month = Calendar.getInstance();
        month.set(y, m - 1, 1);
        // The length of the chosen month, so a day of 31 becomes 30, or 28 or 29 in month 2.
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int d = clamp(values[2], startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? Math.min(days, end.get(Calendar.DAY_OF_MONTH)) : days);
        // Wheels are set only after all clamping, with the same bounds used to clamp, so each
        // value lies inside its adapter.
        setColumn(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), y);
        setColumn(1, startYear ? start.get(Calendar.MONTH) + 1 : 1, endYear ? end.get(Calendar.MONTH) + 1 : 12, m);
        setColumn(2, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? Math.min(days, end.get(Calendar.DAY_OF_MONTH)) : days, d);
        // The time columns always span the full day; start and end bound only year, month and day.
        setColumn(3, 0, 23, values[3]);
        setColumn(4, 0, 59, values[4]);
        setColumn(5, 0, 59, values[5]);
    }

    private void setColumn(int column, int from, int to, int value) {
        // Written even for a null wheel, so min stays in step with the column's range.
        min[column] = from;
        if (wheels[column] != null) {
            wheels[column].setAdapter(new NumericWheelAdapter(from, to));
            // Stored as an offset from from; for example, value 2021 with from 2019 sets item 2.
            wheels[column].setCurrentItem(clamp(value, from, to) - from);
        }
    }

    private static int clamp(int value, int from, int to) {
        return Math.max(from, Math.min(to, value));
    }

    private void onColumnChanged(int column) {
        // Only year and month change what later columns may hold; the other columns only report.
        if (column < 2) {
            int[] values = new int[6];
            // All values are read before apply, since apply rewrites min and the adapters that
            // value() depends on.
            for (int i = 0; i < 6; i++) {
                values[i] = value(i);
            }
            apply(values);
        }
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
        }
    }

    /** The date and time now on the wheels (hidden columns count as shown). */
    public Date getTime() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes milliseconds and every unset field, so the same wheel positions always
        // give equal Dates.
        c.clear();
        c.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        return c.getTime();
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }
}

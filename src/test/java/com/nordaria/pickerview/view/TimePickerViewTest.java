package com.nordaria.pickerview.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.nordaria.pickerview.builder.TimePickerBuilder;
import com.nordaria.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TimePickerViewTest {

    @Test
    public void aDateOutsideTheRangeIsMovedToItsNearestEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Date[] chosen = new Date[1];
        Calendar start = Calendar.getInstance();
        start.set(2020, Calendar.MARCH, 15);
        Calendar end = Calendar.getInstance();
        end.set(2021, Calendar.JUNE, 10);
        Calendar before = Calendar.getInstance();
        before.set(2019, Calendar.JANUARY, 1);
        TimePickerView picker = new TimePickerBuilder(activity, (date, v) -> chosen[0] = date)
                .setRangDate(start, end).setDate(before).build();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        picker.returnData();
        assertEquals("2020-03-15", day.format(chosen[0]));

        Calendar after = Calendar.getInstance();
        after.set(2021, Calendar.DECEMBER, 31);
        picker.setDate(after);
        picker.returnData();
        assertEquals("2021-06-10", day.format(chosen[0]));
    }

    @Test
    public void theWheelsOfACustomLayoutAreTakenByTheirIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Date[] chosen = new Date[1];
        Calendar date = Calendar.getInstance();
        date.set(2022, Calendar.MAY, 20);
        TimePickerView picker = new TimePickerBuilder(activity, (d, v) -> chosen[0] = d)
                .setLayoutRes(R.layout.layout_custom_timepicker, v -> { })
                .setDate(date).build();

        picker.returnData();

        assertEquals("2022-05-20", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(chosen[0]));
    }
}

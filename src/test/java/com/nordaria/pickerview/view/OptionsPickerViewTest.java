/*
 * Builds a three-level cascade picker of two provinces, their cities and districts, and preselects
 * A, A3 and c2 (indices 0, 2, 1). It shows the picker, taps the province wheel so B moves to the
 * middle, and presses 确定. The callback must then receive 1, 1, 1. Views are found by walking the
 * whole decor view tree, since the picker lays out its own views.
 */
package com.nordaria.pickerview.view;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordaria.pickerview.builder.CascadePickerBuilder;
import com.nordaria.wheelview.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OptionsPickerViewTest {

    @Test
    public void confirmReturnsTheProvinceCityAndDistrictShownAfterTheProvinceWheelMoves() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Filled by the confirm callback with the three chosen indices.
        int[] chosen = new int[3];
        OptionsPickerView<String> picker = new CascadePickerBuilder(activity, (o1, o2, o3, v) -> {
            chosen[0] = o1;
            chosen[1] = o2;
            chosen[2] = o3;
        }).build();
        List<String> provinces = Arrays.asList("A", "B");
        List<List<String>> cities = Arrays.asList(Arrays.asList("A1", "A2", "A3"), Arrays.asList("B1", "B2"));
        List<List<List<String>>> districts = Arrays.asList(
                Arrays.asList(Arrays.asList("a"), Arrays.asList("b"), Arrays.asList("c1", "c2")),
                Arrays.asList(Arrays.asList("d"), Arrays.asList("e1", "e2")));
        picker.setPicker(provinces, cities, districts);
        // City index 2 exists only under A (A3), and district 1 only under A3 (c2); this sets up
        // the fallback checked at the end.
        picker.setSelectOptions(0, 2, 1);
        picker.show();
        // Idling lets the shown picker lay out, so the wheel has a height before y is computed
        // from it.
        shadowOf(Looper.getMainLooper()).idle();

        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        // The first WheelView in depth-first order is taken as the province wheel.
        WheelView provinceWheel = (WheelView) views.stream().filter(v -> v instanceof WheelView).findFirst().get();
        // A tap one row below the middle brings province B to the middle; its cities have no
        // index 2, so the city falls back to the last one (B2) and its district keeps index 1.
        float y = provinceWheel.getHeight() / 2f + provinceWheel.getHeight() / 7f;
        // Down and up at the same point, 50 ms apart, form the tap.
        long now = SystemClock.uptimeMillis();
        provinceWheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        provinceWheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
        // One second of looper time lets the wheel settle on the new row and the dependent wheels
        // refresh before confirming.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The confirm button is found by its label among all collected views.
        views.stream().filter(v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText()))
                .findFirst().get().performClick();

        // B is index 1, B2 is index 1 because B has no third city, and e2 keeps district index 1.
        assertArrayEquals(new int[]{1, 1, 1}, chosen);
    }

    /**
     * Pre-order depth-first walk: each view is added before its children.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

/*
 * Holds three wheels that always exist. setPicker stores the nested lists, fills the first wheel
 * and hides the columns whose lists are null. A selection change from setSelectOptions, or from
 * the callback of wheel 0 or 1, runs linkColumns, which rebuilds the adapters of the later columns
 * from the current first and second indexes. The change and confirm listeners both read the three
 * current indexes straight from the wheels.
 */
package com.nordaria.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nordaria.pickerview.configure.PickerOptions;
import com.nordaria.wheelview.adapter.ArrayWheelAdapter;
import com.nordaria.wheelview.view.WheelView;

import java.util.List;

/**
 * A picker of one to three linked columns: the second column lists options2Items.get(index of
 * the first), the third options3Items.get(first).get(second). When a column changes, the columns
 * after it get their new lists and keep their index where it still fits (else the last item).
 */
public class OptionsPickerView<T> extends BasePickerView {
    /**
     * Indexed by column; all three wheels exist even when setPicker hides some, so the listeners
     * always get three indexes.
     */
    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        addTopBar();
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            wheels[i] = newWheel();
            wheels[i].setCyclic(false);
            // The callback's index is ignored; onColumnChanged reads every wheel's current item
            // itself.
            wheels[i].setOnItemSelectedListener(index -> onColumnChanged(column));
            // Zero width with weight 1 splits the row evenly among the visible wheels; GONE wheels
            // take no share.
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        contentContainer.addView(row);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(options1Items));
        // A null list hides its column, but its wheel still reports an index to the listeners.
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        // Every new data set starts at the first item of each column.
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        // The first wheel is set first, because linkColumns picks the second and third lists from
        // wheel 0's current item.
        wheels[0].setCurrentItem(option1);
        linkColumns(option2, option3);
    }

    private void onColumnChanged(int column) {
        // Only columns 0 and 1 have dependents, and a change in column 2 only reports; passing the
        // current indexes keeps them wherever the new lists are long enough.
        if (column < 2) {
            linkColumns(wheels[1].getCurrentItem(), wheels[2].getCurrentItem());
        }
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem());
        }
    }

    /** Gives columns 2 and 3 the lists under the current choices, keeping the given indexes where they fit. */
    private void linkColumns(int option2, int option3) {
        int o1 = wheels[0].getCurrentItem();
        if (options2Items != null) {
            // A first index past the end of options2Items gives a null list, for which fit picks
            // index 0.
            List<T> list2 = o1 < options2Items.size() ? options2Items.get(o1) : null;
            wheels[1].setAdapter(new ArrayWheelAdapter<>(list2));
            wheels[1].setCurrentItem(fit(option2, list2));
        }
        if (options3Items != null) {
            // Read after the second wheel was set above, so the third list follows the clamped
            // second index rather than the requested one.
            int o2 = wheels[1].getCurrentItem();
            List<List<T>> lists3 = o1 < options3Items.size() ? options3Items.get(o1) : null;
            List<T> list3 = lists3 != null && o2 < lists3.size() ? lists3.get(o2) : null;
            wheels[2].setAdapter(new ArrayWheelAdapter<>(list3));
            wheels[2].setCurrentItem(fit(option3, list3));
        }
    }

    /**
     * Clamps an index into the list. For example, index 5 on a 3-item list gives 2, and a null or
     * empty list gives 0 because max(0, -1) wins.
     */
    private static int fit(int index, List<?> list) {
        int size = list == null ? 0 : list.size();
        return Math.max(0, Math.min(index, size - 1));
    }

    @Override
    protected void returnData(View clickView) {
        // Without a select listener nothing is reported, though 确定 still closes the picker.
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), clickView);
        }
    }
}

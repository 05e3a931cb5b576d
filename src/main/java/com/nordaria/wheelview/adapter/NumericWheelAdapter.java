/*
 * Serves consecutive integers as boxed wheel items and works out positions as offsets from min.
 */
package com.nordaria.wheelview.adapter;

/**
 * The numbers from min to max, both included.
 */
public class NumericWheelAdapter implements ItemAdapter<Object> {
    private final int min;
    private final int max;

    public NumericWheelAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public int getItemsCount() {
        // For example, min 1 and max 12 give 12 items.
        return max - min + 1;
    }

    @Override
    public Object getItem(int index) {
        // With min 1, index 3 gives 4; an index outside the range gives 0.
        return index >= 0 && index < getItemsCount() ? min + index : 0;
    }

    @Override
    public int indexOf(Object o) {
        // With min 1, 5 maps to index 4; anything that is not an Integer gives -1.
        return o instanceof Integer ? (Integer) o - min : -1;
    }
}

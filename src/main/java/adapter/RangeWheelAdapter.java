/*
 * Presents the consecutive integers from minValue to maxValue inclusive as wheel items, where
 * position i holds minValue + i.
 */
package adapter;

import app.data.ItemSource;

public class RangeWheelAdapter implements ItemSource<Object> {

    // Values
    private int minValue;
    private int maxValue;

    /**
     * Constructor
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public RangeWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        // Positions outside the range return 0 instead of failing.
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        // Inclusive count, so minValue 1 and maxValue 12 give 12 items, and position 3 holds 4.
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // Anything that is not an Integer, null included, fails the cast or unboxing and falls
            // through to -1.
            return (Integer) o - minValue;
        } catch (Exception e) {
            return -1;
        }
    }
}

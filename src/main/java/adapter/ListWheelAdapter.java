/*
 * Adapts a list to ItemSource, with wheel positions matching list indexes; out-of-range positions
 * yield an empty string.
 */
package adapter;

import java.util.List;

import app.data.ItemSource;

public class ListWheelAdapter<T> implements ItemSource<Object> {

    // items
    private List<T> items;

    /**
     * Constructor
     * @param items the items
     */
    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        // A null list counts as zero items rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int indexOf(Object o) {
        // Returns -1 when the list is null or holds no equal element.
        return items == null ? -1 : items.indexOf(o);
    }
}

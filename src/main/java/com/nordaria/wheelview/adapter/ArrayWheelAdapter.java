/*
 * Serves a list as wheel items and treats a null list as empty.
 */
package com.nordaria.wheelview.adapter;

import java.util.List;

/**
 * Items from a list; an index outside it gives "".
 */
public class ArrayWheelAdapter<T> implements ItemAdapter<Object> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        // Any index outside the list, including every index when the list is null, gives ""
        // instead of throwing.
        return index >= 0 && index < getItemsCount() ? items.get(index) : "";
    }

    @Override
    public int indexOf(Object o) {
        // Uses the list's own indexOf, so equality is by equals; -1 when absent or when the list
        // is null.
        return items == null ? -1 : items.indexOf(o);
    }
}

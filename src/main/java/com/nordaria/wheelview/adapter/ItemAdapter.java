package com.nordaria.wheelview.adapter;

/**
 * The items of a WheelView.
 */
public interface ItemAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}

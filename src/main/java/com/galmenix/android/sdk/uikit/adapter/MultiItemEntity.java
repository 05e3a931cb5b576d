package com.galmenix.android.sdk.uikit.adapter;

/**
 * A list item that names its view type (BaseAdapter picks the item's layout by it).
 */
public interface MultiItemEntity {
    int getItemType();
}

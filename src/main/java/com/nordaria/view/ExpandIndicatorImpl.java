/*
 * Inflates an image layout into the host indicator view and swaps between two static drawables on
 * state changes; onInit must run before setExpandedState, as only it sets mImageView.
 */
package com.nordaria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;

class ExpandIndicatorImpl extends ExpandableItemIndicator.IndicatorDelegate {

    private AppCompatImageView mImageView;

    @Override
    public void onInit(Context context, AttributeSet attrs, int defStyleAttr,
                       ExpandableItemIndicator view) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns view itself, so image_view is searched among the
        // newly attached children.
        mImageView = (AppCompatImageView) inflater
                .inflate(R.layout.widget_expandable_item_indicator, view, true)
                .findViewById(R.id.image_view);
    }

    @Override
    public void setExpandedState(boolean expand, boolean animate) {
        int id = expand ? R.drawable.icon_expand_less : R.drawable.icon_expand_more;
        mImageView.setImageResource(id);
    }

}

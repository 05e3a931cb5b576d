/*
 * Child row holder that finds the nested grid RecyclerView and turns off its nested scrolling, so
 * the outer expandable list handles all scrolling.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ImageChildViewHolder extends MyChildViewHolder {
    public RecyclerView rvImageUploadChild;

    public ImageChildViewHolder(View itemView) {
        super(itemView);
        rvImageUploadChild = itemView.findViewById(2131297692);
        rvImageUploadChild.setNestedScrollingEnabled(false);
    }
}

package com.nordaria.taiyibao.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
  int mSpace;

  public SpaceItemDecoration(int mSpace) {
    this.mSpace = mSpace;
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    outRect.left = mSpace;
    outRect.right = mSpace;
    // Every item gets a bottom offset, so the gap between rows is mSpace pixels, not twice that.
    outRect.bottom = mSpace;
    // Add top margin only for the first item to avoid double space between items
    if (parent.getChildAdapterPosition(view) == 0) {
      outRect.top = mSpace;
    }
  }
}

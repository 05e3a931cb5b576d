package com.nordaria.taiyibao.widget.rvpicker;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚轮选择：a list that shows visibleCount rows, always stops with one row in the middle and
 * reports that row. Made for the given list and set on it at once.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    private final RecyclerView recyclerView;
    private final int visibleCount;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private OnSelectedViewListener listener;

    public PickerLayoutManager(Context context, RecyclerView recyclerView, int orientation, boolean reverseLayout, int visibleCount) {
        super(context, orientation, reverseLayout);
        this.recyclerView = recyclerView;
        this.visibleCount = visibleCount;
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    public void setOnSelectedViewListener(OnSelectedViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    /**
     * The size is visibleCount rows, and as much padding on both ends that the first and the last
     * row can reach the middle.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (state.getItemCount() == 0 || visibleCount <= 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        View child = recycler.getViewForPosition(0);
        measureChildWithMargins(child, 0, 0);
        int childWidth = getDecoratedMeasuredWidth(child);
        int childHeight = getDecoratedMeasuredHeight(child);
        recycler.recycleView(child);
        int pad;
        if (getOrientation() == VERTICAL) {
            pad = childHeight * (visibleCount - 1) / 2;
            recyclerView.setPadding(0, pad, 0, pad);
            setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), childHeight * visibleCount);
        } else {
            pad = childWidth * (visibleCount - 1) / 2;
            recyclerView.setPadding(pad, 0, pad, 0);
            setMeasuredDimension(childWidth * visibleCount, View.MeasureSpec.getSize(heightSpec));
        }
        recyclerView.setClipToPadding(false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        markMiddle();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        markMiddle();
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        markMiddle();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            View snap = snapHelper.findSnapView(this);
            if (snap != null) {
                listener.onSelectedView(snap, getPosition(snap), getItemCount());
            }
        }
    }

    /**
     * The adapter position of the row in the middle, -1 when there is none.
     */
    public int getSnapPosition() {
        View snap = snapHelper.findSnapView(this);
        return snap == null ? -1 : getPosition(snap);
    }

    private void markMiddle() {
        if (listener == null || getChildCount() == 0) {
            return;
        }
        View middle = snapHelper.findSnapView(this);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            listener.onScrollMidView(child, child == middle);
        }
    }

    public interface OnSelectedViewListener {
        /**
         * The list stopped with view (row adapterPosition of itemCount) in the middle.
         */
        void onSelectedView(View view, int adapterPosition, int itemCount);

        /**
         * While the list moves: whether view is the row now in the middle.
         */
        void onScrollMidView(View view, boolean isSelected);
    }
}

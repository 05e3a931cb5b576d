/*
 * A LinearLayoutManager that sizes the RecyclerView to its content by measuring every item.
 * onMeasure measures each position through measureFirstItem into the shared measuredSize array. It
 * sums sizes along the orientation and takes the cross size from item 0. The sums are used only
 * for sides whose mode is not EXACTLY.
 */
package com.nordaria.taiyibao.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Scratch buffer reused for each item: index 0 holds width and index 1 holds height, both
     * including margins.
     */
    private int[] measuredSize = new int[2];
    private static final String TAG = "FullyLinearLayoutManager";

    protected FullyLinearLayoutManager() {
        super(null);
    }

    /**
     * Measures the view at the given position and writes its width and height, margins included, into
     * measuredDimension[0] and [1]. If an Exception is thrown, the array keeps its previous
     * values.
     */
    private void measureFirstItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        try{
            View view = recycler.getViewForPosition(position);
            if(view != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, this.getPaddingLeft() + this.getPaddingRight(), params.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, this.getPaddingTop() + this.getPaddingBottom(), params.height);
                view.measure(childWidthSpec, childHeightSpec);
                measuredDimension[0] = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + params.bottomMargin + params.topMargin;

                recycler.recycleView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable  e) {
            // Errors and other throwables that are not Exceptions are rethrown; only Exceptions
            // are printed and swallowed.
            throw e;
        }
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;

        // measuredSize is not reset per item, so an item whose measuring throws contributes the
        // previous item's values.
        for(int i = 0; i < this.getItemCount(); ++i) {
            this.measureFirstItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), this.measuredSize);

            // Orientation 0 is HORIZONTAL: widths add up and height comes from item 0; otherwise
            // heights add up and width comes from item 0. For example, vertical items 100x40,
            // 120x60 and 80x50 give width 100 and height 150.
            if(this.getOrientation() == 0) {
                width += this.measuredSize[0];
                if(i == 0) {
                    height = this.measuredSize[1];
                }
            } else {
                height += this.measuredSize[1];
                if(i == 0) {
                    width = this.measuredSize[0];
                }
            }
        }

        // With an EXACTLY spec the given size wins, so height 150 under EXACTLY 300 measures 300;
        // an empty adapter gives 0 for non-exact sides.
        this.setMeasuredDimension(widthMode != View.MeasureSpec.EXACTLY ? width : widthSize,
                heightMode != View.MeasureSpec.EXACTLY ? height : heightSize);
    }
}

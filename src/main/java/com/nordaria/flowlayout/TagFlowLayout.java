/*
 * A FlowLayout that turns adapter views into checkable tags. setAdapter rebuilds all children,
 * wrapping each view in a TagView that takes over its layout params and routes taps to onTagClick.
 * The checked state exists only in the TagViews, so positions are child indices, and a new adapter
 * starts with nothing checked.
 */
package com.nordaria.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.nordaria.view.R;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout of checkable tags from a TagAdapter. A tap toggles the tag; with max_select set
 * (default -1 = no limit), a tap on an unchecked tag while the limit is reached does nothing,
 * except that with max_select 1 it moves the check to the tapped tag. The OnSelectListener gets
 * the positions checked after each change.
 */
public class TagFlowLayout extends FlowLayout {
    /**
     * Only a value greater than 0 sets a limit.
     */
    private final int mSelectedMax;
    private TagAdapter mTagAdapter;
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        mSelectedMax = ta.getInt(R.styleable.TagFlowLayout_max_select, -1);
        ta.recycle();
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // The old tags are removed along with their checked state.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            // The tag view draws with the drawable state of its TagView wrapper.
            tag.setDuplicateParentStateEnabled(true);
            if (tag.getLayoutParams() != null) {
                // The tag's own params move to the wrapper, because the wrapper is the child that
                // FlowLayout measures and places.
                tagView.setLayoutParams(tag.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The default margin is 5 dp, so a density of 3 gives 15 px on each side.
                int margin = (int) (5 * getResources().getDisplayMetrics().density);
                lp.setMargins(margin, margin, margin, margin);
                tagView.setLayoutParams(lp);
            }
            // The tag fills its wrapper.
            tag.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tagView.addView(tag);
            tagView.setOnClickListener(v -> onTagClick((TagView) v));
            addView(tagView);
        }
    }

    /** Positions of the tags checked now. */
    private Set<Integer> getSelectedList() {
        // Child index i matches adapter position i, because setAdapter adds one child per item in
        // order.
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (((TagView) getChildAt(i)).isChecked()) {
                set.add(i);
            }
        }
        return set;
    }

    private void onTagClick(TagView tagView) {
        if (tagView.isChecked()) {
            tagView.setChecked(false);
        } else {
            Set<Integer> selected = getSelectedList();
            // With max_select 1, if tag 2 is checked and tag 4 is tapped, tag 2 is unchecked and
            // tag 4 is checked, so the listener gets {4}.
            if (mSelectedMax == 1 && selected.size() == 1) {
                ((TagView) getChildAt(selected.iterator().next())).setChecked(false);
            } else if (mSelectedMax > 0 && selected.size() >= mSelectedMax) {
                // At the limit, the tap changes nothing and the listener is not called.
                return;
            }
            tagView.setChecked(true);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(getSelectedList());
        }
    }
}

/*
 * Maps the record header's inflated tree into six slots and hands five of them to the parent as
 * typed fields, keeping the root LinearLayout privately. With no variables, setVariable and
 * onFieldChange always decline. executeBindings only snapshots and clears the dirty mask, so this
 * class never writes into the header views. Their contents have to be set through the public
 * fields.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LifecycleOwner;

import com.nordaria.taiyibao.R;

/**
 * Binds the claim-record list header: month range, totals and the filter strip.
 */
public class RecordHeaderLayoutBindingImpl extends RecordHeaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 5 in the order the parent constructor takes them: filter layout,
        // scroller, month range, tip, total.
        sViewsWithIds.put(R.id.record_header_filter_ll, 1);
        sViewsWithIds.put(R.id.record_header_filter_scroll_view, 2);
        sViewsWithIds.put(R.id.record_header_month_range_tv, 3);
        sViewsWithIds.put(R.id.record_header_tip_tv, 4);
        sViewsWithIds.put(R.id.record_header_total_tv, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1L sets all bits until invalidateAll in the constructor replaces the mask with 0x1.
     */
    private long mDirtyFlags = -1L;

    public RecordHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 counts the root plus the five views with ids. The array is indexed by the slot values
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecordHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag, then stores this binding as the root tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a bind pass, which does nothing beyond clearing the mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables exist for this layout, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 makes hasPendingBindings return false until something invalidates
            // again.
            mDirtyFlags = 0;
        }
    }
}

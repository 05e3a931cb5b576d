/*
 * Concrete binding for the custom action-bar layout. The layout has no bound variables or observed
 * fields. The constructor maps nine views into fixed slots and hands them to the base class. A
 * rebind only clears the dirty flags. It keeps the standard dirty-flag protocol so that
 * hasPendingBindings and invalidateAll behave as callers expect.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

public class CmActionbarCustomViewBindingImpl extends CmActionbarCustomViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 come from view ids, and slot 0 is the root, which is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_actionbar_title_layout, 1);
        sViewsWithIds.put(R.id.actionbar_home_btn, 2);
        sViewsWithIds.put(R.id.iv_home_btn, 3);
        sViewsWithIds.put(R.id.tv_home_btn, 4);
        sViewsWithIds.put(R.id.custom_actionbar_next_step, 5);
        sViewsWithIds.put(R.id.iv_next_step, 6);
        sViewsWithIds.put(R.id.tv_next_step, 7);
        sViewsWithIds.put(R.id.actionbar_line, 8);
    }

    /**
     * Starts as all bits set, so hasPendingBindings reports true until the first pass runs.
     */
    private long mDirtyFlags = -1L;

    public CmActionbarCustomViewBindingImpl(@Nullable DataBindingComponent bindingComponent
                                            , @NonNull View root) {
        // Nine slots hold the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CmActionbarCustomViewBindingImpl(DataBindingComponent bindingComponent
            , View root, Object[] mapBindings) {

        // The order must match the base constructor. For example, slot 2 (actionbar_home_btn) goes
        // to actionbarHomeBtn and slot 8 goes to actionbarLine, and zero local fields are
        // declared.
        super(bindingComponent, root, 0, (RelativeLayout) mapBindings[0], (RelativeLayout) mapBindings[2]
                , (View) mapBindings[8], (RelativeLayout) mapBindings[5]
                , (TextView) mapBindings[1], (ImageView) mapBindings[3]
                , (ImageView) mapBindings[6], (TextView) mapBindings[4], (TextView) mapBindings[7]);
        this.RelativeLayout1.setTag(null);

        setRootTag(root);
        // Sets the single dirty bit and schedules a pass, which then clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }

}

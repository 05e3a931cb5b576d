/*
 * Fills the order list binding from the inflated layout and tracks what needs rebinding in a
 * four-bit mask. mapBindings places the two includes and two views with ids into five slots. The
 * private constructor hands these to the base class, links both includes as children and calls
 * invalidateAll. setVm, onFieldChange and invalidateAll set bits under the lock and request a
 * rebind. executeBindings takes and clears the mask, then runs the no-permission and toolbar
 * bindings in that order.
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
 * Binds the order list.
 */
public class ActivityOrderBindingImpl extends ActivityOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root, 1 is the no-permission include, 2 is the toolbar include, 3 is the
        // order list and 4 is srl. Both includes sit under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_no_permission", "toolbar"},
            new int[] {1, 2},
            new int[] {R.layout.layout_no_permission, R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_order_list, 3);
        sViewsWithIds.put(R.id.srl, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits: 0x1 is a new vm, 0x2 is a change on local field 0, 0x4 is a change on local field 1
     * and 0x8 is a full invalidation. For example, setVm right after construction turns 0x8 into
     * 0x9.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives onFieldChange two observable slots, indexes 0 and 1.
        super(bindingComponent, root, 2
            , (com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) bindings[1]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Links both included bindings as children right after the base constructor has stored
        // them.
        setContainedBinding(this.layoutOrder);
        setContainedBinding(this.myOrderToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask with 0x8, so earlier bits are dropped because the full rebind
            // covers them.
            mDirtyFlags = 0x8L;
        }
        layoutOrder.invalidateAll();
        myOrderToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's mask is zero. Either include's pending work still
        // counts.
        if (layoutOrder.hasPendingBindings()) {
            return true;
        }
        if (myOrderToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted, and any other id returns false. The same id is
        // announced by notifyPropertyChanged in setVm.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.personal.order.MyOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.personal.order.MyOrderViewModel vm) {
        this.mVm = vm;
        // The bit is set under the lock that executeBindings uses to take the mask, so the change
        // is seen by the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutOrder.setLifecycleOwner(lifecycleOwner);
        myOrderToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only field id 0 counts: local field 0 sets 0x2 and local field 1 sets 0x4, and
                // both return true. Any other field id or local field returns false, so no rebind
                // is scheduled.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is read and zeroed in one locked step, so bits set during the pass lead to
            // another pass.
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.personal.order.MyOrderViewModel vm = mVm;
        // Runs the no-permission binding first and the toolbar binding second, after this
        // binding's own mask is cleared.
        executeBindingsOn(layoutOrder);
        executeBindingsOn(myOrderToolbar);
    }
}

/*
 * Concrete pay code binding that tracks pending work in a dirty-flag bitmask, guarded by
 * synchronized(this). The constructor maps the root FrameLayout into slot 0, clears its tag and
 * calls invalidateAll. invalidateAll sets flag 0x2 and requests a rebind. executeBindings later
 * only resets the mask, because no view expression reads the model. setVariable routes BR.vm to
 * setVm, and onFieldChange sets flag 0x1 when observable slot 0 reports BR._all.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.BR;

public class ActivityPayCodeBindingImpl extends ActivityPayCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ActivityPayCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array from root; with no includes and no extra ids, both
        // tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityPayCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            );
        // The runtime finds views by their binding tags during mapping, so the tag is cleared once
        // the FrameLayout has been captured.
        this.fl.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits with 0x2, the bit the mapping lists
                // as vm.null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the initial all-ones value of
            // the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted, so setVariable(BR.vm, model) returns true and every other id
        // returns false.
        if (BR.vm == variableId) {
            setVm((com.nordaria.taiyibao.pay.PayCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.pay.PayCodeViewModel Vm) {
        // Stores the reference only; it neither sets a dirty bit nor requests a rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmChanged((com.nordaria.taiyibao.pay.PayCodeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onVmChanged(com.nordaria.taiyibao.pay.PayCodeViewModel Vm, int fieldId) {
        // Only a whole-object change (BR._all) marks the vm bit; any other field id is ignored and
        // returns false.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask makes hasPendingBindings false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.null
    flag mapping end*/
}

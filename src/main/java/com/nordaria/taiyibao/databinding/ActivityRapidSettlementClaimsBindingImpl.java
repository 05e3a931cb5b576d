/*
 * Concrete binding for the rapid settlement claims layout. A static table registers fl_rsc at
 * index 1, so mapBindings fills two slots: the SwipeRefreshLayout root at 0 and the FrameLayout at
 * 1. Pending work lives in a dirty bitmask guarded by synchronized(this). invalidateAll sets 0x2
 * and requests a rebind, a whole change to the vm slot ORs in 0x1, and executeBindings clears the
 * mask without updating any view.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.BR;
import com.nordaria.taiyibao.R;

public class ActivityRapidSettlementClaimsBindingImpl extends ActivityRapidSettlementClaimsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The FrameLayout is reached by its id rather than by a binding tag, so it is listed here
        // to land in slot 1.
        sViewsWithIds.put(R.id.fl_rsc, 1);
    }

    public ActivityRapidSettlementClaimsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of view slots to fill, which is distinct from the single observable
        // field passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityRapidSettlementClaimsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable field count, used for vm only. bindings[1] becomes flRsc
        // and bindings[0], the root, becomes srlRsc.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            );
        // The root's binding tag is cleared once it has been captured in the mapped array.
        this.srlRsc.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits with 0x2, the vm.null bit in the mapping.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is handled; any other variable id makes this return false.
        if (BR.vm == variableId) {
            setVm((com.nordaria.taiyibao.insure.tpa.RapidSettlementClaimsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.insure.tpa.RapidSettlementClaimsViewModel Vm) {
        // Stores the reference without marking dirty or requesting a rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot and maps to the view model.
        switch (localFieldId) {
            case 0 :
                return onVmChanged((com.nordaria.taiyibao.insure.tpa.RapidSettlementClaimsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onVmChanged(com.nordaria.taiyibao.insure.tpa.RapidSettlementClaimsViewModel Vm, int fieldId) {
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
            // Resets the mask so hasPendingBindings reports false until the next invalidation.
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

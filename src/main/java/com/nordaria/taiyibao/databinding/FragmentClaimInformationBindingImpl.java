/*
 * Concrete binding for the claim-information layout. It maps six view slots and treats the
 * included actionbar as a child binding. Unlike the other layouts, it binds nothing of its own:
 * executeBindings only clears mDirtyFlags and runs the actionbar's bindings. Flags record a
 * view-model field change (0x1), an actionbar change (0x2) and invalidateAll (0x4). setVm just
 * stores the reference.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentClaimInformationBindingImpl extends FragmentClaimInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, and the actionbar include sits at slot 1 inside the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"cm_actionbar_custom_view"},
            new int[] {1},
            new int[] {com.nordaria.taiyibao.R.layout.cm_actionbar_custom_view});
        // The tip, refresh layout, list and empty view are found by id at slots 2 to 5, so none of
        // them needs a view tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.claim_info_tip, 2);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.srl_aoe_ci, 3);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.rv_ci, 4);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.claim_list_empty_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentClaimInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentClaimInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: slot 0 for the view model and slot 1 for the actionbar,
        // matching the cases in onFieldChange. The array is cast in slot order 1, 2, 5, 4, 3 to
        // fit the superclass parameter order.
        super(bindingComponent, root, 2
            , (com.nordaria.taiyibao.databinding.CmActionbarCustomViewBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Registers the actionbar as a child so its changes come back through onFieldChange.
        setContainedBinding(this.claimInfoActionbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the invalidate-all bit alone, then passes
                // the invalidation to the actionbar.
                mDirtyFlags = 0x4L;
        }
        claimInfoActionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the actionbar counts as pending work here.
        if (claimInfoActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the vm variable; other ids return false, and a wrongly typed value throws
        // ClassCastException.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.insure.tpa.ClaimInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.insure.tpa.ClaimInformationViewModel Vm) {
        // Only stores the reference. It sets no dirty bit and schedules no rebind, because
        // executeBindings reads no vm value.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        claimInfoActionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model and local field 1 is the actionbar. Any other
                // index returns false.
                return onViewModelChange((com.nordaria.taiyibao.insure.tpa.ClaimInformationViewModel) object, fieldId);
            case 1 :
                return onActionbarChange((com.nordaria.taiyibao.databinding.CmActionbarCustomViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(com.nordaria.taiyibao.insure.tpa.ClaimInformationViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onActionbarChange(com.nordaria.taiyibao.databinding.CmActionbarCustomViewBinding ActionbarCmActionbarCustomViewBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the actionbar dirty.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. No view in this layout depends on
            // them, so the copy is not examined further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The actionbar's pending bindings are the only work done on each pass.
        executeBindingsOn(claimInfoActionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): claimInfoActionbar
    flag mapping end*/
}

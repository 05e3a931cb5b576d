/*
 * Binds the insurance mall screen, a ConstraintLayout root with an included toolbar layout, to its
 * view model and keeps the nested toolbar binding in step. The constructor maps the views into a
 * two-slot array, passes the toolbar binding to the parent class, and then calls invalidateAll to
 * schedule the first pass. Changes to watched fields set bits in mDirtyFlags. hasPendingBindings
 * reads those bits together with the toolbar's own state, and executeBindings clears the bits and
 * forwards the pass to the toolbar.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityInsuranceMallBindingImpl extends ActivityInsuranceMallBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout and the toolbar include goes into slot 1, matching the cast in
        // the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        // Every view outside the include is left without its own slot, so no id lookup table is
        // built.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityInsuranceMallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityInsuranceMallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the toolbar binding as contained in this one before invalidateAll schedules the
        // first pass for both.
        setContainedBinding(this.insuranceMallToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, the flag tied to no field. For example, a later view model
                // change ORs in 0x1 to give 0x5, and executeBindings brings it back to 0.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, so its views are refreshed in the same pass.
        insuranceMallToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are 0.
        if (insuranceMallToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is routed to setVm, and any other id returns false without changing
        // anything. A value of another type fails the cast with ClassCastException.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.mall.InsuranceMallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.mall.InsuranceMallViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the view model and 1 is the toolbar, matching bits 0x1 and 0x2. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.nordaria.taiyibao.mall.InsuranceMallViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.nordaria.taiyibao.mall.InsuranceMallViewModel Vm, int fieldId) {
        // Only fieldId 0 marks the binding dirty; every other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs its pass, so a change that arrives during
            // that pass sets a fresh bit and still counts as pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(insuranceMallToolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        insuranceMallToolbar.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Concrete claim-notice binding that tracks two local fields, the view model at index 0 and the
 * included toolbar at index 1, plus a separate invalidate-all bit. The constructor maps the view
 * tree into four slots, with the include table placing the toolbar binding at slot 1, registers
 * that toolbar as a contained binding, and invalidates everything. A change reported for either
 * field sets that field's bit in mDirtyFlags under synchronized(this). executeBindings clears the
 * word and then runs the toolbar's bindings, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass through to the toolbar as well.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nordaria.taiyibao.BR;
import com.nordaria.taiyibao.R;

public class ActivityClaimNoticeBindingImpl extends ActivityClaimNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Include table for slot 0: the element tagged "toolbar" is inflated from R.layout.toolbar
        // and its binding lands at slot 1. The 4 matches the array size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_cn, 2);
        sViewsWithIds.put(R.id.claim_notice_watermark, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityClaimNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityClaimNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one for the view model and one for the toolbar, matching
        // the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[1]
            , (android.view.View) bindings[3]
            , (com.nordaria.pkweb.core.BaseWebView) bindings[2]
            );
        // Registers the toolbar as a child binding of this one, so it takes part in this binding's
        // lifecycle and rebinds.
        setContainedBinding(this.claimNoticeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies above the two field bits, 0x1 for the view model and 0x2 for the
                // toolbar, so it marks a full rebind without claiming that either field changed.
                mDirtyFlags = 0x4L;
        }
        claimNoticeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, even when this binding's own flags are zero.
        if (claimNoticeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the only variable id accepted; any other id returns false and leaves the model
        // unchanged.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.insure.record.ClaimNoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.insure.record.ClaimNoticeViewModel Vm) {
        // Only stores the model; no dirty bit is set here.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        claimNoticeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.nordaria.taiyibao.insure.record.ClaimNoticeViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.nordaria.taiyibao.insure.record.ClaimNoticeViewModel Vm, int fieldId) {
        // Only a BR._all notification marks the model dirty. For example, flags of 0 become 0x1
        // and the method returns true, while a change to a single property returns false and sets
        // no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Same rule for the toolbar: only BR._all sets 0x2.
        if (fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
        // Runs the toolbar's bindings after this binding's flags are cleared.
        executeBindingsOn(claimNoticeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

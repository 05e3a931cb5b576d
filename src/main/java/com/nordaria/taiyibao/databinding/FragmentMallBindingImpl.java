/*
 * Concrete binding for the mall layout: a root FrameLayout that includes a no-data layout and a
 * no-permission layout, plus a web view and a progress bar looked up by id. The constructor adopts
 * both included bindings as children. Invalidation, pending checks, the lifecycle owner and each
 * binding pass are forwarded to them. The view model is only stored, and no expression here reads
 * it, so executeBindings does nothing beyond clearing the flags and running the two children.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nordaria.taiyibao.BR;
import com.nordaria.taiyibao.R;

public class FragmentMallBindingImpl extends FragmentMallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes layout_no_data into slot 1 and layout_no_permission into slot 2;
        // the id table then puts the web view in slot 3 and the progress bar in slot 4, five slots
        // in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_data", "layout_no_permission"},
            new int[] {1, 2},
            new int[] {R.layout.layout_no_data,
                R.layout.layout_no_permission});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298386, 3);
        sViewsWithIds.put(2131297684, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves observation ids 0 for the view model, 1 for the
        // no-permission binding and 2 for the no-data binding, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) bindings[2]
            , (com.nordaria.taiyibao.databinding.LayoutNoDataBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (com.nordaria.pkweb.core.BaseWebView) bindings[3]
            );
        // Registers each included binding as a child so its rebind requests pass through this
        // binding.
        setContainedBinding(this.layoutNoPermission);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.noData);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-invalidation flag; the children are invalidated separately
                // below because their flags live in their own bindings.
                mDirtyFlags = 0x8L;
        }
        noData.invalidateAll();
        layoutNoPermission.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts as pending for this binding.
        if (noData.hasPendingBindings()) {
            return true;
        }
        if (layoutNoPermission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.nordaria.taiyibao.mall.MallFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.mall.MallFragmentViewModel Vm) {
        // Only stores the reference: it observes nothing, sets no dirty bit and requests no
        // rebind, and no expression in this layout reads vm.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagates the owner so LiveData in the included layouts follows the same lifecycle.
        noData.setLifecycleOwner(lifecycleOwner);
        layoutNoPermission.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed object maps to its own bit (0x1 view model, 0x2 no-permission, 0x4
        // no-data), and only a BR._all change sets that bit and returns true.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.nordaria.taiyibao.mall.MallFragmentViewModel) object, fieldId);
            case 1 :
                return onLayoutNoPermissionChanged((com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) object, fieldId);
            case 2 :
                return onNoDataChanged((com.nordaria.taiyibao.databinding.LayoutNoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.nordaria.taiyibao.mall.MallFragmentViewModel Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoDataChanged(com.nordaria.taiyibao.databinding.LayoutNoDataBinding NoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLayoutNoPermissionChanged(com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding LayoutNoPermission, int fieldId) {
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
        // Clears the flags without testing them because nothing in this layout is bound directly;
        // the children then apply their own pending work, no-data first.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(noData);
        executeBindingsOn(layoutNoPermission);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): layoutNoPermission
        flag 2 (0x4L): noData
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds the insurance screen from one seven-slot view array, turning two included layouts into
 * child bindings. A four-bit dirty mask tracks the view model (bit 0), the toolbar (bit 1), the
 * no-permission layout (bit 2) and a full rebind (bit 3). Every state change goes through the mask
 * under the instance lock. Each invalidate, pending check, lifecycle-owner change and binding pass
 * is passed on to both child bindings. The view model is stored but no view reads it, so a rebind
 * only runs the children's own bindings.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityMyInsuranceBindingImpl extends ActivityMyInsuranceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    // bit 0: vm, bit 1: toolbar, bit 2: permission layout, bit 3: full rebind
    private long mDirtyFlags = -1L;

    static {
        // Slot 0, the root LinearLayout, includes the toolbar layout into slot 2. Slot 1, the
        // FrameLayout, includes the no-permission layout into slot 3, and slots 4 to 6 come from
        // the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{2},
                new int[]{2131493359});
        sIncludes.setIncludes(1,
                new String[]{"layout_no_permission"},
                new int[]{3},
                new int[]{2131493242});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298013, 4);
        sViewsWithIds.put(2131297422, 5);
        sViewsWithIds.put(2131297184, 6);
    }

    public ActivityMyInsuranceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityMyInsuranceBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slots are passed in the base-class parameter order: 6 watermark, 3 permission, 5 list, 2
        // toolbar, 4 refresh layout. The 3 matches the three local field ids handled in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (android.view.View) bindings[6]
                , (com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        );
        setContainedBinding(this.layoutInsurancePermission);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the FrameLayout are kept as private fields only to clear their tags;
        // nothing else in this class uses them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.myInsuranceToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 3 alone and replaces the -1 from the declaration, so the mask is 8
                // after construction.
                mDirtyFlags = 0x8L;
        }
        myInsuranceToolbar.invalidateAll();
        layoutInsurancePermission.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set, for example 0x4 after the permission layout reports
            // field 0, or if either child still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (myInsuranceToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutInsurancePermission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.insure.insurance.MyInsuranceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.insure.insurance.MyInsuranceViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmFieldChange((com.nordaria.taiyibao.insure.insurance.MyInsuranceViewModel) object, fieldId);
            case 1 :
                return onToolbarFieldChange((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                // Local field 2 routes to the permission handler; an id outside 0 to 2 falls
                // through and returns false.
                return onLayoutPermissionFieldChange((com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onVmFieldChange(com.nordaria.taiyibao.insure.insurance.MyInsuranceViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarFieldChange(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLayoutPermissionFieldChange(com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding LayoutPermission, int fieldId) {
        // Field id 0 ORs in 0x4; with the toolbar bit already set, the mask goes from 2 to 6.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner, so any LiveData they observe follows this screen's
        // lifecycle.
        myInsuranceToolbar.setLifecycleOwner(lifecycleOwner);
        layoutInsurancePermission.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first so a change arriving while the children execute sets a fresh bit; the
            // toolbar runs before the permission layout.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(myInsuranceToolbar);
        ViewDataBinding.executeBindingsOn(layoutInsurancePermission);
    }
}

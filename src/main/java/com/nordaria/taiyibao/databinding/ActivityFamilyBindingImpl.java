/*
 * Connects the family screen's layout to its views and to two included layouts, a toolbar and a
 * no-permission panel, whose bindings it holds as children. It has no binding expression of its
 * own, so invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings mostly pass
 * through to the two child bindings. Changes reported by the children or the model set bits in
 * mDirtyFlags, which executeBindings clears before running the children's pending bindings.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFamilyBindingImpl extends ActivityFamilyBinding {

    /**
     * Two includes: the root's toolbar include lands in slot 2, and slot 1's (the FrameLayout)
     * layout_no_permission include lands in slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_permission"},
            new int[] {3},
            new int[] {com.nordaria.taiyibao.R.layout.layout_no_permission});
        // The refresh layout and the list are located by id and put in slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.srl_refresh, 4);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.lv_family, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityFamilyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the two containers at 0 and 1, the child bindings at 2 and 3, and the by-id
        // views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable fields: 0 layoutFamily, 1 vm, 2 toolbar, matching the onFieldChange
        // switch.
        super(bindingComponent, root, 3
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[2]
            , (com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Both includes become child bindings so invalidation and rebinding reach them from here.
        setContainedBinding(this.famillyToolbar);
        setContainedBinding(this.layoutFamily);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it replaces the initial all-ones value of
                // mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        famillyToolbar.invalidateAll();
        layoutFamily.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either child has work left; the children are checked outside the
        // lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (famillyToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutFamily.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than vm returns false and changes nothing.
        if (com.nordaria.taiyibao.BR.vm == variableId) {
            setVm((com.nordaria.taiyibao.personal.familly.FamilyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.personal.familly.FamilyViewModel Vm) {
        // Only stores the model for getVm; nothing in executeBindings reads it.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the owner so their bindings follow the same lifecycle as this one.
        famillyToolbar.setLifecycleOwner(lifecycleOwner);
        layoutFamily.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each local id sets its own bit, but only for a whole-object change (BR._all);
                // any other property id returns false.
                return onChangeLayoutFamily((com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) object, fieldId);
            case 1 :
                return onChangeVm((com.nordaria.taiyibao.personal.familly.FamilyViewModel) object, fieldId);
            case 2 :
                return onChangeToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFamily(com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding LayoutFamily, int fieldId) {
        if (fieldId == com.nordaria.taiyibao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.nordaria.taiyibao.personal.familly.FamilyViewModel Vm, int fieldId) {
        if (fieldId == com.nordaria.taiyibao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.nordaria.taiyibao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read, since no view here depends on them; the pass
            // then only runs the children's bindings, toolbar first.
            mDirtyFlags = 0;
        }
        executeBindingsOn(famillyToolbar);
        executeBindingsOn(layoutFamily);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutFamily
        flag 1 (0x2L): vm
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): null
    flag mapping end*/
}

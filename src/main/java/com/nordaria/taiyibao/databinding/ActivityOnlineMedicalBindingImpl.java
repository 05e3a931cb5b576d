/*
 * Binds the online-medical screen: a root LinearLayout, a FrameLayout container and an included
 * toolbar. The layout declares no variables, so setVariable rejects every id. The mask records
 * only a full invalidation (0x2) or a change reported for local field 0 (0x1). Each
 * executeBindings pass takes and clears the mask, then runs the toolbar binding. The toolbar
 * binding also receives invalidation, pending-work checks and the lifecycle owner from this class.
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
 * Binds activity_online_medical.
 */
public class ActivityOnlineMedicalBindingImpl extends ActivityOnlineMedicalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the container frame and 2 is the toolbar include, which
        // is registered under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_online_medical_container, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at all ones but becomes 0x2 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityOnlineMedicalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityOnlineMedicalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1, which gives onFieldChange one observable slot, index 0,
        // to report on.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[2]
            );
        // Links the toolbar binding as a child right after the base constructor has stored it.
        setContainedBinding(this.activityOnlineMedicalToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty, so the first frame binds the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        activityOnlineMedicalToolbar.invalidateAll();
        // The toolbar is invalidated before the rebind request, so the toolbar refreshes in the
        // same pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (activityOnlineMedicalToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable is declared in this layout, so the result is false for every id.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        activityOnlineMedicalToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only field id 0 on local field 0 marks the binding dirty (bit 0x1) and returns
                // true. Every other field id or local field returns false, so no rebind is
                // scheduled.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Zeroes the mask inside the lock. A change that arrives during the pass sets new bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        // The toolbar binding is the only work this pass runs.
        executeBindingsOn(activityOnlineMedicalToolbar);
    }
}

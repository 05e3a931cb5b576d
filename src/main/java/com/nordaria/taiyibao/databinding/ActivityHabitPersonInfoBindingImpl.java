/*
 * Concrete binding for activity_habit_person_info over eight slots: the root, six views with ids,
 * and the included toolbar binding. With no variables to bind, its own binding pass only clears
 * its dirty bits and then runs the toolbar's pending bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each forward to the toolbar as well, so the parent and the nested binding
 * stay in step.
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
 * Binds the list of personal information the app keeps.
 */
public class ActivityHabitPersonInfoBindingImpl extends ActivityHabitPersonInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total; setIncludes places the toolbar layout under the root (parent index
        // 0) and stores its binding in slot 7, which the constructor casts to ToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {7},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.habit_claim_info, 1);
        sViewsWithIds.put(R.id.habit_claim_info_none, 2);
        sViewsWithIds.put(R.id.habit_health_info, 3);
        sViewsWithIds.put(R.id.habit_health_info_none, 4);
        sViewsWithIds.put(R.id.habit_patient_info, 5);
        sViewsWithIds.put(R.id.habit_patient_info_none, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityHabitPersonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityHabitPersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[7]
            );
        // Registers the toolbar as a child binding so its rebind requests are routed through this
        // binding rather than scheduled on their own.
        setContainedBinding(this.habitPersonToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so a full refresh of this layout also refreshes the
        // included one.
        habitPersonToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own bits are
        // clear.
        if (habitPersonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Always returns false: this layout declares no variable, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        habitPersonToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only field 0 of local field 0 sets bit 0x1 and returns true, asking for a
                // rebind; any other pair returns false and leaves the flags unchanged.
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
            mDirtyFlags = 0;
        }
        // The dirty bits just read are not used further; the only work is running the toolbar's
        // pending bindings inside this pass.
        executeBindingsOn(habitPersonToolbar);
    }
}

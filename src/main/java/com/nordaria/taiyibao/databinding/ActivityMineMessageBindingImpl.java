/*
 * Binds the message screen's layout by mapping the inflated views into one five-slot array and
 * handing them to the base class. It keeps a dirty-bit mask for the view model (bit 0), the
 * toolbar (bit 1) and a full rebind (bit 2). invalidateAll and the field-change handlers set bits
 * under the instance lock, and hasPendingBindings reads them along with the toolbar's state.
 * executeBindings clears them and then runs the toolbar's own pending bindings, which is the only
 * work a rebind does here.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityMineMessageBindingImpl extends ActivityMineMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // bit 0: vm, bit 1: toolbar, bit 2: full rebind
    private long mDirtyFlags = -1L;

    static {
        // Five slots: index 0 is the root, and index 1 receives the binding of the layout included
        // under the name toolbar, with the paired number as its layout id. Indexes 2 to 4 are
        // filled from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{1},
                new int[]{2131493359});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297498, 2);
        sViewsWithIds.put(2131298008, 3);
        sViewsWithIds.put(2131297872, 4);
    }

    public ActivityMineMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMineMessageBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 2 is the count of observed local fields and matches the two ids that onFieldChange
        // handles: 0 for the view model and 1 for the toolbar.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[0]
                , (android.view.View) bindings[2]
                , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
        this.llMessage.setTag(null);
        setContainedBinding(this.mineMsgToolbar);
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped: a mask of -1 or 3
                // becomes 4.
                mDirtyFlags = 0x4L;
        }
        mineMsgToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mineMsgToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.home.message.MineMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.home.message.MineMessageViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmFieldChange((com.nordaria.taiyibao.home.message.MineMessageViewModel) object, fieldId);
            case 1 :
                return onToolbarFieldChange((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onVmFieldChange(com.nordaria.taiyibao.home.message.MineMessageViewModel Vm, int fieldId) {
        // Only field id 0 marks the view model dirty; any other id returns false and leaves the
        // mask unchanged.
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

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mineMsgToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the toolbar runs means a change reported during the pass sets its
            // bit again and is picked up by the next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(mineMsgToolbar);
    }
}

/*
 * Binds fragment_online_medicamentarius to an OnlineMedicamentariusViewModel stored through setVm,
 * and manages the included no-permission binding as a child. The constructor maps five slots,
 * passes them to the base class, registers the child and marks everything dirty. Dirty bits are
 * 0x1 for a new view model, 0x2 for a change on observed field 0 and 0x4 for a full invalidate.
 * executeBindings takes and clears them under the lock and then rebinds the child, which also
 * follows this binding's invalidate, pending check and lifecycle owner.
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
 * Binds the online-pharmacy list.
 */
public class FragmentOnlineMedicamentariusBindingImpl extends FragmentOnlineMedicamentariusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the no-permission include sits at slot 1 under the root at 0, and the other
        // views take slots 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_no_permission"},
            new int[] {1},
            new int[] {R.layout.layout_no_permission});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.online_title_bar, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentOnlineMedicamentariusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentOnlineMedicamentariusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, so slot 4, the title bar, goes second and slots 2
        // and 3 follow; passing them in slot order would make the casts fail.
        super(bindingComponent, root, 1
            , (com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Registers the no-permission binding as a child of this binding.
        setContainedBinding(this.layoutShopOnline);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 or 0x2 is folded into the full invalidate.
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated with this binding, so both rebind in the next pass.
        layoutShopOnline.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps this binding reported as pending.
        if (layoutShopOnline.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 routes to setVm; any other id returns false and changes nothing.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.home.online.OnlineMedicamentariusViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.home.online.OnlineMedicamentariusViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Sets only the view-model bit, then notifies property 10 and requests a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child binding gets the same owner.
        layoutShopOnline.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field id 0 sets bit 0x2 and returns true, so a rebind is requested; other ids
                // return false.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        // Reads and clears in one locked step, so bits set while this pass runs survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Takes a snapshot of the view model for this pass, which then rebinds the child.
        com.nordaria.taiyibao.home.online.OnlineMedicamentariusViewModel vm = mVm;
        executeBindingsOn(layoutShopOnline);
    }
}

/*
 * Fills the ten slots of activity_akgborder_detail, hands the toolbar and the text views to the
 * base class, and keeps the included toolbar in step with this binding: invalidation, pending
 * checks, the lifecycle owner and each binding pass reach it, and a change it reports sets flag 0.
 * Nothing in a pass reads the view model, so a pass only clears the flags and runs the toolbar's
 * bindings.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Slots: root 0, toolbar 1, the order's text views 2 to 9.
 */
public class ActivityAkgborderDetailBindingImpl extends ActivityAkgborderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same slot count, 10, that mapBindings receives below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps a text view to its slot; the slot order must match the casts passed to the
        // base constructor below.
        sViewsWithIds.put(R.id.tv_order_title, 2);
        sViewsWithIds.put(R.id.tv_order_code, 3);
        sViewsWithIds.put(R.id.tv_order_status, 4);
        sViewsWithIds.put(R.id.tv_order_price, 5);
        sViewsWithIds.put(R.id.tv_order_time, 6);
        sViewsWithIds.put(R.id.tv_consignee, 7);
        sViewsWithIds.put(R.id.tv_consignee_address, 8);
        sViewsWithIds.put(R.id.tv_pay, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAkgborderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 10 entries, filled from the include
        // table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAkgborderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the toolbar; each cast assumes its id names a TextView in the layout.
        super(bindingComponent, root, 1
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once it is mapped, and setRootTag then ties this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first pass runs once the rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 is the full-rebind bit; the toolbar is invalidated too because its flags
                // are separate.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.AKGBOrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.AKGBOrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the toolbar's live data tied to the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks the toolbar dirty and returns true; other ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // Flags are swapped out under the lock first, so a change arriving during the pass
        // schedules a fresh one; the pass then runs the toolbar's pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

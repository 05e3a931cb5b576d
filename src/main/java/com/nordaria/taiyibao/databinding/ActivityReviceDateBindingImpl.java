/*
 * Concrete binding for the revice date screen, and the one here that pushes model data into views.
 * setViewModel stores the model, observes its mecOrder in local slot 0, sets dirty bit 0x1 and
 * asks for a rebind; a change inside mecOrder arrives through onFieldChange and sets the same bit.
 * executeBindings takes and clears the flags. When bit 0x1 or the full-invalidation bit 0x2 is
 * set, it wires both click targets to the model and writes the order's product name and checkup
 * time as text. A null model or null order clears listeners and text.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/activity_revice_date}: slot 0 is the root, the views with ids follow in field order, included layouts sit under the root.
 */
public class ActivityReviceDateBindingImpl extends ActivityReviceDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the included toolbar, and 2 to 5 the product, date, slot and
        // commit views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_text, 2);
        sViewsWithIds.put(R.id.tv_appointment_date, 3);
        sViewsWithIds.put(R.id.slot_text, 4);
        sViewsWithIds.put(R.id.bt_revice_date_commit, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at start, so a bind is pending from construction. 0x1 means the model or
     * its order changed, and 0x2 means a full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityReviceDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityReviceDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: just slot 0, used for the model's mecOrder.
        super(bindingComponent, root, 1
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to only the full-invalidation bit. The 0x3 masks in executeBindings still
            // match it, so a full pass redraws every bound view.
            mDirtyFlags = 0x2L;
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.ReviceDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.ReviceDateViewModel viewModel) {
        this.mViewModel = viewModel;
        // Moves slot 0 to the new model's order. Passing null drops the previous registration.
        updateRegistration(0, viewModel == null ? null : viewModel.mecOrder);
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the mecOrder registered in setViewModel, and returning true tells the base a
        // rebind is needed. Any other slot is ignored.
        if (localFieldId == 0) {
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
        // Read once so the lambdas capture the model current at this pass. A later setViewModel
        // sets bit 0x1 and rebinds with fresh listeners.
        final com.nordaria.taiyibao.viewModel.activityViewModel.ReviceDateViewModel viewModelValue = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views send clicks to the same onViewClick, passing the clicked view. A null
            // model removes the listeners rather than leaving old ones.
            this.dateText.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onViewClick(v));
            this.btReviceDateCommit.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onViewClick(v));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null-safe chain: a null model or a null order gives null text. Any non-null value
            // becomes text through String.valueOf.
            Object productTextText = viewModelValue == null ? null : viewModelValue.mecOrder.get() == null ? null : viewModelValue.mecOrder.get().getOrderProductName();
            this.productText.setText(productTextText == null ? null : String.valueOf(productTextText));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Same null handling for the checkup time. slotText gets nothing in this pass and
            // keeps whatever text it already has.
            Object dateTextText = viewModelValue == null ? null : viewModelValue.mecOrder.get() == null ? null : viewModelValue.mecOrder.get().getCheckupTime();
            this.dateText.setText(dateTextText == null ? null : String.valueOf(dateTextText));
        }
        // Runs the toolbar's pending bindings last, in the same pass.
        executeBindingsOn(toolbar);
    }
}

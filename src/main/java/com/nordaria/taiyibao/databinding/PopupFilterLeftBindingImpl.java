/*
 * Wires the left filter popup. It maps the inflated tree into numbered slots, keeps a one-bit
 * dirty mask for the view model, and on each rebind sets or clears the dismiss click listener.
 * setViewModel and setVariable mark the bit and schedule a rebind. executeBindings snapshots and
 * clears the mask under the lock before touching views, so a model set during a bind marks the bit
 * again and schedules another pass.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/popup_filter_left}: slot 0 is the root, included layouts follow, then the views with ids in field order.
 */
public class PopupFilterLeftBindingImpl extends PopupFilterLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the bindings-array indices that the private constructor casts.
        // Changing one without the other would hand the parent the wrong view.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.view_dismiss, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 stands for the view model. invalidateAll narrows the mask to that bit, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopupFilterLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-element array: index 0 is the root LinearLayout, 1 the
        // RecyclerView and 2 the dismiss view, as listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PopupFilterLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root, then stores this binding on the root so a later
        // lookup from the view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first bind so the dismiss listener is set even before any model arrives.
        // With no model it is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the view-model variable id here, the same id setViewModel announces. Any other id
        // returns false so the caller knows it was not taken.
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.itemViewModel.PopupFilterLeftViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.itemViewModel.PopupFilterLeftViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then schedules the view update.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so only field id 0 is treated
        // as a model change.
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
        final com.nordaria.taiyibao.viewModel.itemViewModel.PopupFilterLeftViewModel viewModelValue = mViewModel;
        if (dirtyFlags != 0) {
            // Any nonzero mask rewires the listener. The final local captures the model present at
            // bind time. A null model leaves the dismiss view with no click listener.
            viewDismiss.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onDismissClick(v));
        }
    }
}

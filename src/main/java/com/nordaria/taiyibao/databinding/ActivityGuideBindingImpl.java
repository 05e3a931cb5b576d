/*
 * Concrete binding for activity_guide. It maps the inflated tree into seven slots, passes them to
 * the base class and keeps one long of dirty bits that decides what the next binding pass
 * refreshes. setViewModel and invalidateAll set bits and request a rebind. executeBindings then
 * reads and clears the bits under the same lock and, when either bit is set, reattaches the start
 * button's click listener to the current view model.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/activity_guide}: slot 0 is the root, the views with ids follow in field order.
 */
public class ActivityGuideBindingImpl extends ActivityGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the private constructor casts, and slot 0 is the root, which is
        // why 7 is passed to mapBindings; changing a view's type in the layout without changing
        // the cast throws ClassCastException.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.dot_area, 2);
        sViewsWithIds.put(R.id.dot_container, 3);
        sViewsWithIds.put(R.id.moving_dot, 4);
        sViewsWithIds.put(R.id.tip_text, 5);
        sViewsWithIds.put(R.id.start_button, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full refresh; the all-ones start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs even if no view model is ever set: with
        // flags 0x2, 0x2 & 0x3 is nonzero and the start button gets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than or-ing drops a pending 0x1 bit, which does no harm because
            // executeBindings tests both bits with the same 0x3 mask.
            mDirtyFlags = 0x2L;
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
        // 11 is the only variable id this binding accepts; any other id returns false so the
        // caller can tell the value was not applied.
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.GuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.GuideViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks under the same id 11 before the rebind is queued.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so a setter on another thread cannot
            // set a bit between the read and the clear and then lose it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a final local so the listener keeps the view model current at this pass; a
        // later setViewModel takes effect only after the next pass.
        final com.nordaria.taiyibao.viewModel.activityViewModel.GuideViewModel viewModelValue = mViewModel;
        // Example: after setViewModel(vm) the flags are 0x1, 0x1 & 0x3 = 1, and the listener
        // forwards clicks to vm.onStartClick with the clicked view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.startButton.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onStartClick(v));
        }
    }
}

/*
 * Concrete binding for activity_call_doctor. Its seven slots hold the root, the toolbar binding at
 * 1, the frame at 2, the no-permission binding at 3 (included inside the frame) and three id views
 * at 4 to 6. The only bound behaviour is the call button's click listener, which forwards to the
 * view model's onCallDoctorClick. That listener is rewired whenever bit 0x1 (view model set) or
 * 0x2 (invalidate) is pending. Both nested bindings are invalidated, checked for pending work,
 * given the lifecycle owner and executed along with this one.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/activity_call_doctor}: slot 0 is the root, the views with ids follow in field order, included layouts sit under the root.
 */
public class ActivityCallDoctorBindingImpl extends ActivityCallDoctorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: the toolbar is included under slot 0 and the no-permission layout
        // under slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sIncludes.setIncludes(2, new String[] {"layout_no_permission"}, new int[] {3}, new int[] {R.layout.layout_no_permission});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 must match the casts in the private constructor.
        sViewsWithIds.put(R.id.rl_call_doctor, 4);
        sViewsWithIds.put(R.id.call_doctor_text, 5);
        sViewsWithIds.put(R.id.btn_call_doctor, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set until invalidateAll in the constructor narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCallDoctorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityCallDoctorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The frame is found by its binding tag rather than by id, so that tag is cleared here.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 and the view-model bit 0x1 together make up the 0x3 mask in executeBindings, so
            // invalidation alone also rewires the button.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        noPermissionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; the nested bindings are checked only when these are
            // clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (noPermissionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is handled; any other id returns false, and a wrong type throws
        // ClassCastException at the cast.
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.CallDoctorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.CallDoctorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Raised under the lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        noPermissionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no observed field schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset in one locked step, so a flag raised afterwards triggers another
            // pass.
            mDirtyFlags = 0;
        }
        final com.nordaria.taiyibao.viewModel.activityViewModel.CallDoctorViewModel viewModelValue = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the listener is removed. The lambda captures viewModelValue,
            // so a later setViewModel takes effect only after the next pass.
            this.btnCallDoctor.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onCallDoctorClick(v));
        }
        // Runs on every pass, so work pending in the nested bindings is flushed even when this
        // binding had none.
        executeBindingsOn(toolbar);
        executeBindingsOn(noPermissionLayout);
    }
}

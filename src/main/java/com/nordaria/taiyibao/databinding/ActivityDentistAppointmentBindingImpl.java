/*
 * Binds the dentist-appointment layout: it writes two filter labels from the view model, wires
 * both filter rows to the view model's click handler and rebinds the two included layouts.
 * mapBindings fills an eleven-slot array from the static tables, and the private constructor casts
 * the slots into the base fields. One dirty bit, guarded by the instance lock, drives every pass;
 * it is set by invalidateAll, by setViewModel and by any change in the two observed fields.
 * executeBindings re-registers those fields on the current view model, so replacing the view model
 * moves the listeners with it.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/activity_dentist_appointment}: slot 0 is the root, included layouts follow, then the views with ids in field order.
 */
public class ActivityDentistAppointmentBindingImpl extends ActivityDentistAppointmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: root 0, toolbar 1, no-permission include 2, then the views with ids at 3
        // through 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Both includes hang off the root, with tags, slots and layouts paired by position.
        sIncludes.setIncludes(0, new String[] {"toolbar", "layout_no_permission"}, new int[] {1, 2}, new int[] {R.layout.toolbar, R.layout.layout_no_permission});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout, 3);
        sViewsWithIds.put(R.id.rl_brand, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.rl_city, 6);
        sViewsWithIds.put(R.id.subtitle_text, 7);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.bottom_layout, 10);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Overwritten to 0x1 by the constructor's invalidateAll, the only bit any code here sets.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDentistAppointmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityDentistAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two registration slots: 0 for brandName and 1 for districtName in executeBindings.
        super(bindingComponent, root, 2
            , (ToolbarBinding) bindings[1]
            , (LayoutNoPermissionBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass binds the labels and listeners even with no view model, which leaves them
        // empty and unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the same bit that setViewModel and onFieldChange set, so a full invalidate
            // and a new view model go through one identical pass.
            mDirtyFlags = 0x1L;
        }
        toolbar.invalidateAll();
        layoutNoPermission.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's bit is set or either child still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutNoPermission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; other ids return false.
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.DentistAppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.DentistAppointmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Sets the same single bit; any set bit makes the next pass rebind every label and
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        layoutNoPermission.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An ObservableField reports a whole-value change with fieldId 0. For example,
        // brandName.set(x) arrives here as (0, field, 0), sets 0x1 and returns true, which asks
        // the base class to rebind. The same happens for districtName in slot 1.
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
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        // Read once into a final local so the click lambdas capture a fixed reference, even if
        // setViewModel runs later.
        final com.nordaria.taiyibao.viewModel.activityViewModel.DentistAppointmentViewModel viewModelValue = mViewModel;
        // Every set bit rebinds the labels and both listeners together; the pass does not pick
        // work by which bit was set.
        if (dirtyFlags != 0) {
            final androidx.databinding.ObservableField<java.lang.String> observed0 = viewModelValue == null ? null : viewModelValue.brandName;
            // Re-registering slot 0 moves the change listener to the current view model's field,
            // or drops it when that field is null, so a replaced view model stops driving the
            // labels.
            updateRegistration(0, observed0);
            // Registration comes before get, so a change after this read still triggers another
            // pass.
            final java.lang.String observed0Value = observed0 == null ? null : observed0.get();
            final androidx.databinding.ObservableField<java.lang.String> observed1 = viewModelValue == null ? null : viewModelValue.districtName;
            updateRegistration(1, observed1);
            final java.lang.String observed1Value = observed1 == null ? null : observed1.get();
            // A null value shows as empty text.
            titleText.setText(observed0Value);
            subtitleText.setText(observed1Value);
            // Both rows call the same handler with the tapped view; with no view model the
            // listeners are removed.
            rlBrand.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onFilterClick(v));
            rlCity.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onFilterClick(v));
        }
        // The nested layouts rebind after this layout's own views, in field order.
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutNoPermission);
    }
}

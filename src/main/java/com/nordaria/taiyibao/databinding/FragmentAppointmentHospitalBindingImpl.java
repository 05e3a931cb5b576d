/*
 * Connects the appointment-hospital screen to its view model. The constructor maps the layout into
 * a 13-slot array, keeps the four views the base class lacks, and calls invalidateAll so the first
 * pass binds everything. A new view model, or a change in its observed city, sets a dirty bit and
 * requests a rebind. executeBindings then claims and clears the bits under the lock, wires three
 * click listeners, writes the city text and flushes both included bindings.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/fragment_appointment_hospital}: slot 0 is the root, the views with ids follow in field order, included layouts sit under the root.
 */
public class FragmentAppointmentHospitalBindingImpl extends FragmentAppointmentHospitalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds the toolbar include in slot 1 and the no-permission include in
        // slot 3; each array index pairs a tag, a slot and a layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"toolbar", "layout_no_permission"}, new int[] {1, 3}, new int[] {R.layout.toolbar, R.layout.layout_no_permission});
        // Ids map to slots 2 and 4 to 12; the constructor passes 2 and 4 to 9 to the base class
        // and keeps 10 to 12 here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.ll_no_data, 5);
        sViewsWithIds.put(R.id.rv_appointment_hospital, 6);
        sViewsWithIds.put(R.id.srl_appointment_hospital, 7);
        sViewsWithIds.put(R.id.tv_no_data_reason, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
        sViewsWithIds.put(R.id.view_city, 10);
        sViewsWithIds.put(R.id.tv_search_hospital, 11);
        sViewsWithIds.put(R.id.iv_appointment_menu, 12);
    }

    @NonNull
    private final android.widget.TextView viewCity;
    @NonNull
    private final android.widget.TextView tvSearchHospital;
    @NonNull
    private final android.widget.TextView ivAppointmentMenu;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a model or city change and 0x2 a full invalidation; the constructor's
     * invalidateAll replaces this start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAppointmentHospitalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentAppointmentHospitalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]);
        this.viewCity = (android.widget.TextView) bindings[10];
        this.tvSearchHospital = (android.widget.TextView) bindings[11];
        this.ivAppointmentMenu = (android.widget.TextView) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, since it reaches the included bindings and schedules a
        // pass over these views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        layoutNoPermission.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; the included bindings are asked only when this one is
        // clean.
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
        // Only id 11, the id that setViewModel announces, is accepted; other ids return false and
        // change nothing.
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        // Moves slot 0 to the new model's city. Passing null drops the previous registration.
        updateRegistration(0, viewModel == null ? null : viewModel.cityName);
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
        layoutNoPermission.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                // A city change reuses bit 0x1, so it rebinds the listeners as well as the text.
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
            // Copy and clear happen in one locked step, so a change during the pass sets fresh
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalFragmentViewModel viewModelValue = mViewModel;
        // 0x3 takes both bits: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so this
        // block runs just as it does after 0x1.
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views call the same onClick with the clicked view; a null model clears the
            // listeners.
            this.viewCity.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onClick(v));
            this.tvSearchHospital.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onClick(v));
            this.ivAppointmentMenu.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onClick(v));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model or a null city gives setText(null), not the text "null".
            Object viewCityText = viewModelValue == null ? null : viewModelValue.cityName.get();
            this.viewCity.setText(viewCityText == null ? null : String.valueOf(viewCityText));
        }
        // Included layouts are bound after this one, toolbar first.
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutNoPermission);
    }
}

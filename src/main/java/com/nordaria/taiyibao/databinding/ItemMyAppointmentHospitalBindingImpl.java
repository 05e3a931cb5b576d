/*
 * Concrete binding for the hospital appointment row. It reads the view model's appointment holder,
 * writes hospital name, department name, registration time and registration state into four text
 * views, and wires the hospital name and the whole row to the view model's onItemClick.
 * setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2. Every block in executeBindings uses
 * mask 0x3, so any pass with a pending change rewrites all texts and both listeners. The
 * appointment is read through appointment.get() at bind time, and onFieldChange returns false, so
 * a new appointment shows only after setViewModel or invalidateAll.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/item_my_appointment_hospital}: slot 0 is the root, the views with ids follow in field order, included layouts sit under the root.
 */
public class ItemMyAppointmentHospitalBindingImpl extends ItemMyAppointmentHospitalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_hospital_name, 1);
        sViewsWithIds.put(R.id.tv_department_name, 2);
        sViewsWithIds.put(R.id.tv_regist_time, 3);
        // Slots 1 to 4 feed the constructor's bindings indexes. The root takes slot 0, hence 5 in
        // mapBindings.
        sViewsWithIds.put(R.id.tv_regist_state, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMyAppointmentHospitalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemMyAppointmentHospitalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 & 0x3 is nonzero, so the next pass rewrites every text and listener even if no
            // view model has been set. In that case all texts become null and the listeners are
            // removed.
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
        // Only id 11 is accepted, and other ids return false. A value of the wrong type for id 11
        // fails the cast.
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.itemViewModel.ItemMyAppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.itemViewModel.ItemMyAppointmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notice and the rebind request come after the field write, so the later pass reads
        // the new view model.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.nordaria.taiyibao.viewModel.itemViewModel.ItemMyAppointmentViewModel viewModelValue = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Tapping the hospital name calls the same onItemClick as the row listener set at the
            // end of this method.
            this.tvHospitalName.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onItemClick(v));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // appointment.get() may be called twice. If it returns null the text is null;
            // otherwise the getter's value goes through String.valueOf, and a null hospital name
            // gives null text rather than "null".
            Object tvHospitalNameText = viewModelValue == null ? null : viewModelValue.appointment.get() == null ? null : viewModelValue.appointment.get().getHospitalName();
            this.tvHospitalName.setText(tvHospitalNameText == null ? null : String.valueOf(tvHospitalNameText));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Object tvDepartmentNameText = viewModelValue == null ? null : viewModelValue.appointment.get() == null ? null : viewModelValue.appointment.get().getDepartmentName();
            this.tvDepartmentName.setText(tvDepartmentNameText == null ? null : String.valueOf(tvDepartmentNameText));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Object tvRegistTimeText = viewModelValue == null ? null : viewModelValue.appointment.get() == null ? null : viewModelValue.appointment.get().getRegistTime();
            this.tvRegistTime.setText(tvRegistTimeText == null ? null : String.valueOf(tvRegistTimeText));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Shows getRegistStatDisplay from the appointment, with the same null handling as the
            // other three texts.
            Object tvRegistStateText = viewModelValue == null ? null : viewModelValue.appointment.get() == null ? null : viewModelValue.appointment.get().getRegistStatDisplay();
            this.tvRegistState.setText(tvRegistStateText == null ? null : String.valueOf(tvRegistStateText));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Set last, on the root view. A null view model clears it, leaving the row without a
            // click handler.
            this.mboundView0.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onItemClick(v));
        }
    }
}

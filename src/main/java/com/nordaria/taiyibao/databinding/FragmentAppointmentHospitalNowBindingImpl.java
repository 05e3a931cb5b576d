/*
 * Drives the appointment-now screen from its view model. The constructor spreads a 13-slot map of
 * the layout between the base fields and seven private views, then invalidates so the first pass
 * binds everything. setViewModel watches four observable fields in slots 0 to 3, and a change in
 * any of them sets the same dirty bit as a new model and requests a rebind. executeBindings claims
 * and clears the flags under the lock, wires four click listeners, rewrites the hospital,
 * department, date and fee texts, and then rebinds the toolbar.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/fragment_appointment_hospital_now}: slot 0 is the root, the views with ids follow in field order, included layouts sit under the root.
 */
public class FragmentAppointmentHospitalNowBindingImpl extends FragmentAppointmentHospitalNowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the toolbar is included, in slot 1 under the root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        // Ids map to slots 2 to 12; slots 3, 4, 10 and 11 go to the base class and the rest to the
        // private fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_hospital_name, 2);
        sViewsWithIds.put(R.id.rg_appointment_type, 3);
        sViewsWithIds.put(R.id.rb_type_first, 4);
        sViewsWithIds.put(R.id.rb_type_second, 5);
        sViewsWithIds.put(R.id.tv_appointment_hospital_department, 6);
        sViewsWithIds.put(R.id.tv_appointment_hospital_date, 7);
        sViewsWithIds.put(R.id.tv_regist_amount, 8);
        sViewsWithIds.put(R.id.rl_appointment_now_add, 9);
        sViewsWithIds.put(R.id.select_user_list, 10);
        sViewsWithIds.put(R.id.et_comment, 11);
        sViewsWithIds.put(R.id.bt_appointment, 12);
    }

    @NonNull
    private final android.widget.TextView tvHospitalName;
    @NonNull
    private final android.widget.RadioButton rbTypeSecond;
    @NonNull
    private final android.widget.TextView tvAppointmentHospitalDepartment;
    @NonNull
    private final android.widget.TextView tvAppointmentHospitalDate;
    @NonNull
    private final android.widget.TextView tvRegistAmount;
    @NonNull
    private final android.widget.TextView rlAppointmentNowAdd;
    @NonNull
    private final android.widget.Button btAppointment;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * 0x1 marks a model or field change and 0x2 a full invalidation; the constructor's
     * invalidateAll replaces this start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAppointmentHospitalNowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentAppointmentHospitalNowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one for each field registered in setViewModel.
        super(bindingComponent, root, 4
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[1]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.ListView) bindings[10]
            , (android.widget.EditText) bindings[11]);
        this.tvHospitalName = (android.widget.TextView) bindings[2];
        this.rbTypeSecond = (android.widget.RadioButton) bindings[5];
        this.tvAppointmentHospitalDepartment = (android.widget.TextView) bindings[6];
        this.tvAppointmentHospitalDate = (android.widget.TextView) bindings[7];
        this.tvRegistAmount = (android.widget.TextView) bindings[8];
        this.rlAppointmentNowAdd = (android.widget.TextView) bindings[9];
        this.btAppointment = (android.widget.Button) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags, so invalidation is forwarded to it before the rebind
        // request.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 is the id that setViewModel announces through notifyPropertyChanged; other ids
        // return false and change nothing.
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalNowViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalNowViewModel viewModel) {
        this.mViewModel = viewModel;
        // Moves slots 0 to 3 to the new model's fields. Passing null drops the previous registrations.
        updateRegistration(0, viewModel == null ? null : viewModel.appointmentDate);
        updateRegistration(1, viewModel == null ? null : viewModel.selectedDepartmentName);
        updateRegistration(2, viewModel == null ? null : viewModel.registAmount);
        updateRegistration(3, viewModel == null ? null : viewModel.hospital);
        // Any model change, null included, marks bit 0x1, so the next pass rebinds every view.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Date, department, fee and hospital changes all collapse to bit 0x1, so any one of them
        // rewrites every text and listener.
        if (localFieldId >= 0 && localFieldId <= 3) {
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
            // Copy and clear happen in one locked step, so a field change during this pass sets
            // new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalNowViewModel viewModelValue = mViewModel;
        // 0x3 covers both bits: flags of 0x2 after invalidateAll give 0x2 & 0x3 = 2, so this block
        // runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views call the same onClick with the clicked view; a null model removes the
            // listeners.
            this.tvAppointmentHospitalDepartment.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onClick(v));
            this.tvAppointmentHospitalDate.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onClick(v));
            this.rlAppointmentNowAdd.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onClick(v));
            this.btAppointment.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onClick(v));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Yields null when the model or its hospital is absent and otherwise uses
            // getHosptName; null text clears the view.
            Object tvHospitalNameText = viewModelValue == null ? null : viewModelValue.hospital.get() == null ? null : viewModelValue.hospital.get().getHosptName();
            this.tvHospitalName.setText(tvHospitalNameText == null ? null : String.valueOf(tvHospitalNameText));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Object tvAppointmentHospitalDepartmentText = viewModelValue == null ? null : viewModelValue.selectedDepartmentName.get();
            this.tvAppointmentHospitalDepartment.setText(tvAppointmentHospitalDepartmentText == null ? null : String.valueOf(tvAppointmentHospitalDepartmentText));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Object tvAppointmentHospitalDateText = viewModelValue == null ? null : viewModelValue.appointmentDate.get();
            this.tvAppointmentHospitalDate.setText(tvAppointmentHospitalDateText == null ? null : String.valueOf(tvAppointmentHospitalDateText));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The fixed label is prepended only to an amount that is present, so 30 gives
            // "挂号费：30"; a null amount leaves the view empty rather than showing the bare label.
            Object tvRegistAmountText = viewModelValue == null ? null : viewModelValue.registAmount.get() == null ? null : "挂号费：" + viewModelValue.registAmount.get();
            this.tvRegistAmount.setText(tvRegistAmountText == null ? null : String.valueOf(tvRegistAmountText));
        }
        // The toolbar is bound last, after this layout's own views.
        executeBindingsOn(includeToolbar);
    }
}

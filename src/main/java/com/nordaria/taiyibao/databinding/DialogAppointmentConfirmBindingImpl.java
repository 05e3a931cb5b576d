/*
 * Copies the fields of an AppointmentHospitalDisplayInfo into six text views. setDisplayInfo sets
 * bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings snapshots and
 * clears the flags under the lock. Each of its six blocks, guarded by the same 0x3 mask, reads one
 * getter, turns a non-null result into text with String.valueOf and writes it, so a null display
 * info gives every view null text. No observable fields are watched, so edits inside the same
 * display info object show only after the setter or invalidateAll runs again.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/dialog_appointment_confirm}: slot 0 is the root, the views with ids follow in field order, included layouts sit under the root.
 */
public class DialogAppointmentConfirmBindingImpl extends DialogAppointmentConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow the base class field order.
        sViewsWithIds.put(R.id.tv_hospital_name, 1);
        sViewsWithIds.put(R.id.tv_appointment_type, 2);
        sViewsWithIds.put(R.id.tv_appointment_department, 3);
        sViewsWithIds.put(R.id.tv_appointment_date, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.tv_appointment_amt, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 is set by setDisplayInfo and bit 0x2 by invalidateAll. The all-ones start counts as
     * pending until the first bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogAppointmentConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root in slot 0 plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogAppointmentConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces rather than ORs the bits; 0x2 alone passes the 0x3 tests in
            // executeBindings.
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
        // 11 is the id for the display info here; any other id returns false.
        if (11 == variableId) {
            setDisplayInfo((com.nordaria.taiyibao.model.AppointmentHospitalDisplayInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDisplayInfo(@Nullable com.nordaria.taiyibao.model.AppointmentHospitalDisplayInfo displayInfo) {
        this.mDisplayInfo = displayInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call, as no local field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.nordaria.taiyibao.model.AppointmentHospitalDisplayInfo displayInfoValue = mDisplayInfo;
        if ((dirtyFlags & 0x3L) != 0) {
            // Holding the getter result as Object lets String.valueOf handle any return type; for
            // example, an Integer 3 becomes "3".
            Object tvHospitalNameText = displayInfoValue == null ? null : displayInfoValue.getHospitalName();
            this.tvHospitalName.setText(tvHospitalNameText == null ? null : String.valueOf(tvHospitalNameText));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Object tvAppointmentTypeText = displayInfoValue == null ? null : displayInfoValue.getAppointmentType();
            this.tvAppointmentType.setText(tvAppointmentTypeText == null ? null : String.valueOf(tvAppointmentTypeText));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Object tvAppointmentDepartmentText = displayInfoValue == null ? null : displayInfoValue.getAppointmentDepartment();
            this.tvAppointmentDepartment.setText(tvAppointmentDepartmentText == null ? null : String.valueOf(tvAppointmentDepartmentText));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Object tvAppointmentDateText = displayInfoValue == null ? null : displayInfoValue.getAppointmentDate();
            this.tvAppointmentDate.setText(tvAppointmentDateText == null ? null : String.valueOf(tvAppointmentDateText));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Object tvUserNameText = displayInfoValue == null ? null : displayInfoValue.getUserName();
            this.tvUserName.setText(tvUserNameText == null ? null : String.valueOf(tvUserNameText));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A fixed label is put in front by string concatenation before the same conversion.
            // For an amount of 15 the view shows the label followed by "15".
            Object tvAppointmentAmtText = displayInfoValue == null ? null : "挂号费：" + displayInfoValue.getAppointmentAmt();
            this.tvAppointmentAmt.setText(tvAppointmentAmtText == null ? null : String.valueOf(tvAppointmentAmtText));
        }
    }
}

/*
 * Puts the name from an AppointmentFamilyViewModel's observable familyName onto a check box's
 * label. familyName is watched through local slot 0. Setting the view model, a new familyName
 * value and invalidateAll all set bit 0x1, and executeBindings then re-reads the field and
 * rewrites the label. Only the text is bound; the checked state is not touched here.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/item_appointment_family}: slot 0 is the root, included layouts follow, then the views with ids in field order.
 */
public class ItemAppointmentFamilyBindingImpl extends ItemAppointmentFamilyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The check box is slot 1; slot 0 is the root layout.
        sViewsWithIds.put(R.id.check_box, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 is the only one used; the constructor's invalidateAll replaces the all-ones start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAppointmentFamilyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemAppointmentFamilyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, reserved for viewModel.familyName.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Unknown ids return false and leave the current view model in place.
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.itemViewModel.AppointmentFamilyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.itemViewModel.AppointmentFamilyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Same bit as a field change, so replacing the view model rebinds the label.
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
        // fieldId 0 signals that the field's whole value was replaced, as ObservableField.set
        // reports it.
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
            // Copied and cleared under the lock, so a change made during binding triggers another
            // pass.
            mDirtyFlags = 0;
        }
        final com.nordaria.taiyibao.viewModel.itemViewModel.AppointmentFamilyViewModel viewModelValue = mViewModel;
        if (dirtyFlags != 0) {
            final androidx.databinding.ObservableField<java.lang.String> observed0 = viewModelValue == null ? null : viewModelValue.familyName;
            // Moves the slot-0 listener to the current familyName field, or removes it when there
            // is none.
            updateRegistration(0, observed0);
            final java.lang.String observed0Value = observed0 == null ? null : observed0.get();
            // A null view model, field or value gives null text, which leaves the label empty.
            checkBox.setText(observed0Value);
        }
    }
}

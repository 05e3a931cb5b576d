/*
 * Shows a hospital's name and address from a RegistedHosptListBean. setHospital, or setVariable
 * with id 11, stores the bean, sets dirty bit 0x1, reports property 11 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock and,
 * when either bit was set, refreshes both text views.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/item_hospital}: slot 0 is the root, the views with ids follow in field order, included layouts sit under the root.
 */
public class ItemHospitalBindingImpl extends ItemHospitalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered, so mapBindings fills only the root and the two id
        // views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_hospital_name, 1);
        sViewsWithIds.put(R.id.tv_hospital_address, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Replaced with 0x2 by the constructor's invalidateAll before any bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHospitalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, tv_hospital_name at 1, tv_hospital_address at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHospitalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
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
        // Any other id returns false and changes nothing.
        if (11 == variableId) {
            setHospital((com.nordaria.taiyibao.model.HospitalListInfo.RegistedHosptListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHospital(@Nullable com.nordaria.taiyibao.model.HospitalListInfo.RegistedHosptListBean hospital) {
        this.mHospital = hospital;
        synchronized(this) {
            // OR rather than assignment keeps a pending 0x2 from invalidateAll.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.nordaria.taiyibao.model.HospitalListInfo.RegistedHosptListBean hospitalValue = mHospital;
        // After setHospital alone the flags are 0x1, and 0x1 & 0x3 = 1, so this block runs; the
        // address block below uses the same mask, so the two views are always refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {
            // The getter result is kept as Object; a null bean or a null name gives null text, and
            // only a non-null value goes through String.valueOf.
            Object tvHospitalNameText = hospitalValue == null ? null : hospitalValue.getHosptName();
            this.tvHospitalName.setText(tvHospitalNameText == null ? null : String.valueOf(tvHospitalNameText));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Same null handling for the address: a missing bean or a null address sets the view's
            // text to null.
            Object tvHospitalAddressText = hospitalValue == null ? null : hospitalValue.getHosptAddress();
            this.tvHospitalAddress.setText(tvHospitalAddressText == null ? null : String.valueOf(tvHospitalAddressText));
        }
    }
}

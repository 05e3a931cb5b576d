/*
 * Fills the family-user row from a FamilyInfo.PkecUserFamilyBean: the family name goes into the
 * unnamed text view and the phone into tvUserTel. The radio button and the edit button are only
 * located by id. setBean stores the bean, sets dirty bit 0x1 and requests a rebind, and
 * executeBindings reads and clears the bits and writes both texts. No observer is registered on
 * the bean, so changes made inside it appear only after setBean is called again or the binding is
 * invalidated.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

public class ItemAppointmentHospitalUserBindingImpl extends ItemAppointmentHospitalUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views carry no bound expressions, so they are found by id and placed at slots
        // 3 and 4 of the bindings array.
        sViewsWithIds.put(R.id.rb_user, 3);
        sViewsWithIds.put(R.id.bt_edit_user, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // Dirty flag
    private  long mDirtyFlags = -1L;

    public ItemAppointmentHospitalUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root RelativeLayout, 1 the name view, 2 tvUserTel, 3 the radio
        // button and 4 the edit button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAppointmentHospitalUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvUserTel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag; it falls inside the 0x3 mask, so the first pass
                // writes both texts.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the id setBean notifies with; any other id is ignored and returns false.
        if (1 == variableId) {
            setBean((com.nordaria.taiyibao.model.FamilyInfo.PkecUserFamilyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.nordaria.taiyibao.model.FamilyInfo.PkecUserFamilyBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no field change can trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.model.FamilyInfo.PkecUserFamilyBean bean = mBean;
        java.lang.String familyName = null;
        java.lang.String familyPhone = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null, and both setText calls below receive
                // null.
                if (bean != null) {
                    // read bean.familyName
                    familyName = bean.getFamilyName();
                    // read bean.familyPhone
                    familyPhone = bean.getFamilyPhone();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, familyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserTel, familyPhone);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}

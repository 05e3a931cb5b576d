/*
 * Concrete binding for item_address that copies a bean's consignee name, telephone and joined
 * address into three TextViews under a LinearLayout. State lives in mDirtyFlags: setBean sets bit
 * 0x1, invalidateAll sets 0x2, and executeBindings reads and clears them under the object lock
 * before updating text. Calls that change state go through requestRebind, so the view updates in a
 * later binding pass rather than at once. No observable fields are tracked, so changes inside a
 * bean are not seen until setBean or invalidateAll runs again.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAddressBindingImpl extends ItemAddressBinding {

    /**
     * Both stay null: this layout has no included layouts and no views exposed by ID, so
     * mapBindings collects only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 4 slots. Indices 0 to 3 hold the root LinearLayout and the
        // three TextViews read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag removes the binding markers left by mapBindings once the view has been
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Called last so that the first binding pass sees every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with just the
                // invalidate bit. Since 0x2 lies within the 0x3 mask, the next pass rewrites all
                // three texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left. Reading under the lock matches how
            // the flags are written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of bean
        if (1 == variableId) {
            setBean((com.nordaria.taiyibao.model.UserAddressListInfo.AddressListBean) variable);
        }
        else {
            // Any other variable ID is refused and reported with false, leaving the bean
            // unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.nordaria.taiyibao.model.UserAddressListInfo.AddressListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The flag is set after mBean is stored, so the pass that clears it reads the new
            // bean.
            mDirtyFlags |= 0x1L;
        }
        // Property ID 1 matches the ID that setVariable treats as bean, so observers of this
        // binding hear about the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setBean that arrives during
            // this pass sets the flag again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.model.UserAddressListInfo.AddressListBean bean = mBean;
        java.lang.String beanFullAddress = null;
        java.lang.String beanUaConsigneeName = null;
        java.lang.String beanUaConsigneeTelephone = null;

        // Either the bean bit or the invalidate bit causes all values to be recomputed. Without
        // this, the texts are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String beanUaProvince = null;
            java.lang.String beanUaCity = null;
            java.lang.String beanUaDistrict = null;
            java.lang.String beanUaAddress = null;

            if (bean != null) {
                beanUaDistrict = bean.getUaDistrict();
                beanUaAddress = bean.getUaAddress();
                beanUaConsigneeName = bean.getUaConsigneeName();
                beanUaConsigneeTelephone = bean.getUaConsigneeTelephone();
                beanUaCity = bean.getUaCity();
                beanUaProvince = bean.getUaProvince();
            }
            // province + city + district + address
            java.lang.String beanFullAddress1 = (beanUaProvince) + (beanUaCity);
            java.lang.String beanFullAddress2 = (beanFullAddress1) + (beanUaDistrict);

            // The parts are joined with no separator, so province A, city B, district C and
            // address D give "ABCD". Java string concatenation writes any null part as the text
            // null, including all four parts when bean itself is null.
            beanFullAddress = (beanFullAddress2) + (beanUaAddress);
        }
        // Name and telephone stay null when bean is null. TextViewBindingAdapter.setText then
        // receives null for those two views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanUaConsigneeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanUaConsigneeTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanFullAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}

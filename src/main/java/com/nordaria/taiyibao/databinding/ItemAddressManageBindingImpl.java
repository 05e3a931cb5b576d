/*
 * Binds one address row to an ItemAddressManageViewModel: the consignee name, telephone and a
 * joined full address fill three text views, the default checkbox follows the address priority,
 * and the Change and Delete views share one click listener that forwards to the view model. setVm
 * and change notices from the view model or its address field set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the object's lock and writes only
 * the views those bits affect. The view model is observed as local field 0, and its address field
 * as local field 1, which is registered again on every pass.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nordaria.taiyibao.model.UserAddressListInfo;
import com.nordaria.taiyibao.personal.address.ItemAddressManageViewModel;

public class ItemAddressManageBindingImpl extends ItemAddressManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private ViewModelClickListener mVmOnClickAndroidViewViewOnClickListener;
    // Dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Finds seven views from the root; because sViewsWithIds is null, each one is located through
     * the binding tag the layout gave it rather than by id.
     */
    public ItemAddressManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAddressManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives one observable slot to the view model and one to its
        // address field; array slots 4, 0, 5 and 6 become the checkbox, root layout, Change view
        // and Delete view.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Each mapped view has its binding tag cleared once it is found, then the root is tagged
        // and a full first bind is scheduled.
        this.cbMyAddressIsDefault.setTag(null);
        this.llItem.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvMyAddressChange.setTag(null);
        this.tvMyAddressDelete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind flag; it falls inside both the 0x7 and 0x5 masks in
                // executeBindings, so the texts, the checkbox and both listeners are all set.
                mDirtyFlags = 0x4L;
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
        // Id 10 is the id setVm passes to notifyPropertyChanged; any other id changes nothing and
        // returns false.
        if (10 == variableId) {
            setVm((ItemAddressManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ItemAddressManageViewModel Vm) {
        // Registering under local field 0 moves the observer from any earlier view model to this
        // one, so its notices reach onFieldChange with local id 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for the view model and 1 for its
        // address field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ItemAddressManageViewModel) object, fieldId);
            case 1 :
                return onChangeVmAddressField((androidx.databinding.ObservableField<com.nordaria.taiyibao.model.UserAddressListInfo.AddressListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ItemAddressManageViewModel Vm, int fieldId) {
        // Only a notice with property id 0 marks the view model dirty; a notice for any other
        // single property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddressField(androidx.databinding.ObservableField<com.nordaria.taiyibao.model.UserAddressListInfo.AddressListBean> VmAddressField, int fieldId) {
        // Sets bit 0x2, which only the 0x7 mask covers, so the texts and checkbox are refreshed
        // but the click listeners are left as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAddressFieldUaConsigneeTelephone = null;
        java.lang.String vmAddressFieldUaDistrict = null;
        com.nordaria.taiyibao.personal.address.ItemAddressManageViewModel vm = mVm;
        ObservableField<UserAddressListInfo.AddressListBean> vmAddressField = null;
        UserAddressListInfo.AddressListBean vmAddressFieldGet = null;
        java.lang.String vmAddressFieldUaAddress = null;
        java.lang.String vmAddressFieldUaConsigneeName = null;
        boolean vmAddressFieldUaPriority1 = false;
        java.lang.String vmAddressFieldUaProvince = null;
        java.lang.String vmAddressFieldUaCity = null;
        java.lang.Integer vmAddressFieldUaPriority1Int0 = null;
        ViewModelClickListener vmOnClickListener = null;
        java.lang.String vmAddressFieldUaProvinceUaCity = null;
        java.lang.String vmAddressFieldUaProvinceUaCityUaDistrict = null;
        java.lang.String vmAddressFieldFullAddress = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The 0x5 mask leaves out the address-field bit, because the listener depends only
                // on the view model.
                if ((dirtyFlags & 0x5L) != 0) {
                        // One listener object is created on first use and kept, with setValue
                        // pointing it at the current view model.
                        if (vm != null) {
                            // read vm::onClick
                            vmOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new ViewModelClickListener()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                        }
                }

                if (vm != null) {
                    // read vm.addressField
                    vmAddressField = vm.getAddressField();
                }
            // Registering on each pass lets the observer follow the view model if it returns a
            // different ObservableField.
            updateRegistration(1, vmAddressField);


            if (vmAddressField != null) {
                // read vm.addressField.get()
                vmAddressFieldGet = vmAddressField.get();
            }


            // If the view model, its field or the stored bean is null, every string and the
            // priority stay null.
            if (vmAddressFieldGet != null) {
                // read vm.addressField.get().uaConsigneeTelephone
                vmAddressFieldUaConsigneeTelephone = vmAddressFieldGet.getUaConsigneeTelephone();
                // read vm.addressField.get().uaDistrict
                vmAddressFieldUaDistrict = vmAddressFieldGet.getUaDistrict();
                // read vm.addressField.get().uaAddress
                vmAddressFieldUaAddress = vmAddressFieldGet.getUaAddress();
                // read vm.addressField.get().uaConsigneeName
                vmAddressFieldUaConsigneeName = vmAddressFieldGet.getUaConsigneeName();
                // read vm.addressField.get().uaProvince
                vmAddressFieldUaProvince = vmAddressFieldGet.getUaProvince();
                // read vm.addressField.get().uaPriority
                vmAddressFieldUaPriority1Int0 = vmAddressFieldGet.getUaPriority();
                // read vm.addressField.get().uaCity
                vmAddressFieldUaCity = vmAddressFieldGet.getUaCity();
            }


                // the address with priority 1 is the default one
                vmAddressFieldUaPriority1 = ViewDataBinding.safeUnbox(vmAddressFieldUaPriority1Int0) == 1;


                // province + city + district + address
                vmAddressFieldUaProvinceUaCity = (vmAddressFieldUaProvince) + (vmAddressFieldUaCity);
                // The parts are joined with no separator: province "P", city "C", district "D" and
                // address "12 Road" give "PCD12 Road".
                vmAddressFieldUaProvinceUaCityUaDistrict = (vmAddressFieldUaProvinceUaCity) + (vmAddressFieldUaDistrict);
                vmAddressFieldFullAddress = (vmAddressFieldUaProvinceUaCityUaDistrict) + (vmAddressFieldUaAddress);
        }
        // batch finished

        if ((dirtyFlags & 0x7L) != 0) {

                // safeUnbox turns a null priority into 0, so the box is checked only for priority
                // 1; a priority of 2 or a missing value leaves it unchecked.
                CompoundButtonBindingAdapter.setChecked(this.cbMyAddressIsDefault, vmAddressFieldUaPriority1);
                TextViewBindingAdapter.setText(this.mboundView1, vmAddressFieldUaConsigneeName);
                TextViewBindingAdapter.setText(this.mboundView2, vmAddressFieldUaConsigneeTelephone);
                TextViewBindingAdapter.setText(this.mboundView3, vmAddressFieldFullAddress);
        }
        // With no view model the listener stays null, which removes click handling from both
        // views.
        if ((dirtyFlags & 0x5L) != 0) {

                this.tvMyAddressChange.setOnClickListener(vmOnClickListener);
                this.tvMyAddressDelete.setOnClickListener(vmOnClickListener);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.addressField
        flag 2 (0x4L): null
    flag mapping end*/
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private ItemAddressManageViewModel value;
        public ViewModelClickListener setValue(ItemAddressManageViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller install no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on, so the view model can tell Change from Delete by that
            // argument.
            this.value.onClick(arg0); 
        }
    }
}

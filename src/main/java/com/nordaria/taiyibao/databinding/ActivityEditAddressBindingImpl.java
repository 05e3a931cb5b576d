/*
 * Binds the address-editing screen's views to an EditAddressViewModel. setVm, or a change in the
 * model's observed address or area fields, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under a lock, reads the model, and updates
 * only the views whose bits are set. The address object fills the detail, name and telephone
 * fields, and the area string fills the area text. One shared click listener that forwards to the
 * model is put on the area text and the save button, and the included toolbar binding is
 * invalidated, rebound and given the lifecycle owner together with this one.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityEditAddressBindingImpl extends ActivityEditAddressBinding {

    /**
     * Describes the one included layout: slot 0's layout holds the toolbar, whose binding ends up
     * at index 6 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {6},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        // Null because no view in this layout is located by its id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private ViewModelClickListener vmClickListener;

    public ActivityEditAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns seven slots: the views at 0 to 5 and the
        // toolbar binding at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable fields: 0 address, 1 addressArea, 2 toolbar,
        // matching the onFieldChange switch.
        super(bindingComponent, root, 3
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Ties the toolbar binding to this one as a child binding.
        setContainedBinding(this.editAddressToolbar);
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag
        // free.
        this.etAddAddressDetail.setTag(null);
        this.etAddAddressName.setTag(null);
        this.etAddAddressTel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddAddressArea.setTag(null);
        this.tvEditAddressSave.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-refresh bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x10 alone already passes every mask in executeBindings
                // (0x1b, 0x18, 0x19, 0x1a), so the other bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        editAddressToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work here or in the toolbar both count; the toolbar is checked outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (editAddressToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known; any other id leaves the binding untouched and returns
        // false.
        if (com.nordaria.taiyibao.BR.vm == variableId) {
            setVm((com.nordaria.taiyibao.personal.address.EditAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.personal.address.EditAddressViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 makes the next pass rebuild the click listener and reread both observable
            // fields from the new model.
            mDirtyFlags |= 0x8L;
        }
        // Tells anything observing this binding that its vm property changed.
        notifyPropertyChanged(com.nordaria.taiyibao.BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so its own bindings follow the same lifecycle.
        editAddressToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Called when an observable registered through updateRegistration in
                // executeBindings reports a change; the local id picks which dirty bit to set.
                return onChangeAddress((androidx.databinding.ObservableField<com.nordaria.taiyibao.model.UserAddressListInfo.AddressListBean>) object, fieldId);
            case 1 :
                return onChangeAddressArea((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddress(androidx.databinding.ObservableField<com.nordaria.taiyibao.model.UserAddressListInfo.AddressListBean> Address, int fieldId) {
        // Only a whole-object change (BR._all) marks the address dirty; any other property id
        // returns false and triggers no rebind.
        if (fieldId == com.nordaria.taiyibao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressArea(androidx.databinding.ObservableField<java.lang.String> AddressArea, int fieldId) {
        if (fieldId == com.nordaria.taiyibao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.nordaria.taiyibao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.nordaria.taiyibao.model.UserAddressListInfo.AddressListBean> address = null;
        com.nordaria.taiyibao.model.UserAddressListInfo.AddressListBean AddressGet = null;
        java.lang.String AddressArea = null;
        java.lang.String AddressConsigneeTelephone = null;
        java.lang.String AddressConsigneeName = null;
        ViewModelClickListener vmClickListenerAndroidViewViewOnClickListener = null;
        java.lang.String AddressGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> addressArea = null;
        com.nordaria.taiyibao.personal.address.EditAddressViewModel vm = mVm;

        // 0x1b is the union of the three masks below (0x18 | 0x19 | 0x1a), so values are read only
        // when some view will be updated.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                    // With vm null the listener variable stays null, and both views get a null
                    // click listener below.
                    if (vm != null) {
                        // read vm
                        vmClickListenerAndroidViewViewOnClickListener = (((vmClickListener == null) ? (vmClickListener = new ViewModelClickListener()) : vmClickListener).setValue(vm));
                    }
            }
            // Example: an address change alone sets 0x1; 0x1 & 0x19 is non-zero while 0x1 & 0x18
            // and 0x1 & 0x1a are zero, so only the three address fields are rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.address
                        address = vm.getAddress();
                    }
                    // Registering under local id 0 moves the observer to the current field; with
                    // address null it only drops the old registration.
                    updateRegistration(0, address);


                    if (address != null) {
                        // read vm.address.get()
                        AddressGet = address.get();
                    }


                    // Any null link in vm, address or its value leaves all three strings null for
                    // the setText calls below.
                    if (AddressGet != null) {
                        // read vm.address.get().uaAddress
                        AddressGet1 = AddressGet.getUaAddress();
                        // read vm.address.get().uaConsigneeTelephone
                        AddressConsigneeTelephone = AddressGet.getUaConsigneeTelephone();
                        // read vm.address.get().uaConsigneeName
                        AddressConsigneeName = AddressGet.getUaConsigneeName();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.addressArea
                        addressArea = vm.getAddressArea();
                    }
                    // Same pattern for the area string, observed under local id 1.
                    updateRegistration(1, addressArea);


                    if (addressArea != null) {
                        // read vm.addressArea.get()
                        AddressArea = addressArea.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddAddressDetail, AddressGet1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddAddressName, AddressConsigneeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddAddressTel, AddressConsigneeTelephone);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddAddressArea, AddressArea);
        }
        // The same listener object goes on both the area text and the save button; the model's
        // onClick receives whichever view was clicked.
        if ((dirtyFlags & 0x18L) != 0) {

            this.tvAddAddressArea.setOnClickListener(vmClickListenerAndroidViewViewOnClickListener);
            this.tvEditAddressSave.setOnClickListener(vmClickListenerAndroidViewViewOnClickListener);
        }
        // Runs the toolbar's pending bindings after this binding's views; a toolbar change (0x4)
        // matches no mask above and only takes effect here.
        executeBindingsOn(editAddressToolbar);
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        /**
         * Model that click events are forwarded to; replaced on each pass that sees a vm change.
         */
        private com.nordaria.taiyibao.personal.address.EditAddressViewModel value;
        public ViewModelClickListener setValue(com.nordaria.taiyibao.personal.address.EditAddressViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener instead of one
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): addressArea
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Binds the address-management layout to an AddressManageViewModel. The constructor fills a
 * five-slot view array, passes it to the base class and marks all state dirty. setVm stores the
 * model, sets a dirty bit and requests a rebind. executeBindings takes the bits under a lock and,
 * when the model or a full invalidation is pending, wires the add button's clicks to the model's
 * onClick through a single reused listener. Invalidation, pending checks, lifecycle and rebinding
 * are all passed on to the included toolbar binding.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddressManageBindingImpl extends ActivityAddressManageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and holds the toolbar include, which is stored in slot
        // 2; slot 1 is the add TextView, and slots 3 and 4 are the id-only refresh layout and
        // list.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.srl_my_address, 3);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.rv_my_address, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private AddressManageVmClickListener mVmClickListener;
    /**
     * Bits: 0x1 toolbar changed, 0x2 model set, 0x4 full invalidation; the initial -1 has all of
     * them set.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddressManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddressManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the toolbar, at field index 0.
        super(bindingComponent, root, 1
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Makes the toolbar a child binding, so that its changes propagate up to this one.
        setContainedBinding(this.addressManagerToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMyAddressAdd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4 alone; executeBindings treats that bit like a
                // model change.
                mDirtyFlags = 0x4L;
        }
        addressManagerToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, even when this binding's own flags are clear.
        if (addressManagerToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 maps to vm; other ids are rejected with false and nothing is stored.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.personal.address.AddressManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.personal.address.AddressManageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that vm (id 10) changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addressManagerToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddressManagerToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressManagerToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding AddressManagerToolbar, int fieldId) {
        // Only a change to the toolbar object as a whole marks 0x1; specific field ids return
        // false.
        if (fieldId == com.nordaria.taiyibao.BR._all) {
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
            // The flags are snapshotted and reset under the lock, so an update that races this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.personal.address.AddressManageViewModel vm = mVm;
        AddressManageVmClickListener vmClickListenerNodeSetTvMyAddressAddOnClickDefaultAndroidViewViewOnClickListener = null;

        // For example, flags of 0x2 after setVm give 0x2 & 0x6 = 2, so the listener is rewired;
        // flags of 0x1 give 0 and leave it as is.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model leaves the local null, so the button ends up with no click listener.
            if (vm != null) {
                if (mVmClickListener == null) {
                    mVmClickListener = new AddressManageVmClickListener();
                }
                vmClickListenerNodeSetTvMyAddressAddOnClickDefaultAndroidViewViewOnClickListener = mVmClickListener.setValue(vm);
            }
            // Called on every pass through this block, whether it installs or clears the listener.
            this.tvMyAddressAdd.setOnClickListener(vmClickListenerNodeSetTvMyAddressAddOnClickDefaultAndroidViewViewOnClickListener);
        }
        executeBindingsOn(addressManagerToolbar);
    }
    // Listener Stub Implementations
    public static class AddressManageVmClickListener implements android.view.View.OnClickListener{
        private com.nordaria.taiyibao.personal.address.AddressManageViewModel value;
        public AddressManageVmClickListener setValue(com.nordaria.taiyibao.personal.address.AddressManageViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the button's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model that was set last.
            this.value.onClick(arg0);
        }
    }
}

/*
 * Binds the address screen's layout to an AddressPresenter. The constructor maps the inflated
 * views into a slot array, passes them to the parent binding and marks everything dirty so the
 * first pass runs. setVm, or setVariable with id 10, stores the presenter, sets a dirty bit and
 * requests a rebind. executeBindings then reads and clears the bits and, when the presenter or a
 * full invalidation is pending, points the add button's clicks at the presenter through one
 * reusable listener. The included toolbar binding is invalidated, checked, given the lifecycle
 * owner and rebound along with this one.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddressBindingImpl extends ActivityAddressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root LinearLayout, 1 the add TextView, 2 the toolbar
        // included inside slot 0, 3 the refresh layout and 4 the list.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        // Views that have ids but no binding expressions are found by id and stored at the given
        // slot indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.srl_my_address, 3);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.rv_my_address, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private AddressVmClickListener mVmClickListener;
    /**
     * Dirty bits are 0x1 for a toolbar change, 0x2 for a new presenter and 0x4 for a full
     * invalidation; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 observed local field is the toolbar, which is watched as field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Registers the toolbar as a child binding so that its changes reach this binding.
        setContainedBinding(this.addressToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMyAddressAdd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-invalidation bit, which the 0x6
                // mask in executeBindings picks up.
                mDirtyFlags = 0x4L;
        }
        addressToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only the flag read, and the toolbar's own pending state is checked
            // outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addressToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id this layout uses for vm; any other id returns false, which tells the caller
        // the variable does not belong here.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.personal.address.AddressPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.personal.address.AddressPresenter Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addressToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddressToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding AddressToolbar, int fieldId) {
        // Only a whole-object change of the toolbar (BR._all) sets 0x1 and returns true; other
        // field ids are ignored.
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
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.personal.address.AddressPresenter vm = mVm;
        AddressVmClickListener vmClickListenerNodeSetTvMyAddressAddOnClickDefaultAndroidViewViewOnClickListener = null;

        // Mask 0x6 is presenter set or full invalidation, so a change that is only in the toolbar
        // (0x1) skips rewiring; after construction the flags are 0x4, and 0x4 & 0x6 = 4 runs this
        // block.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null presenter the local stays null, and setOnClickListener(null) removes
            // click handling from the button.
            if (vm != null) {
                // One listener instance is created lazily and kept; later rebinds only swap its
                // target.
                if (mVmClickListener == null) {
                    mVmClickListener = new AddressVmClickListener();
                }
                vmClickListenerNodeSetTvMyAddressAddOnClickDefaultAndroidViewViewOnClickListener = mVmClickListener.setValue(vm);
            }
            this.tvMyAddressAdd.setOnClickListener(vmClickListenerNodeSetTvMyAddressAddOnClickDefaultAndroidViewViewOnClickListener);
        }
        // Runs the toolbar's pending bindings after this layout's own.
        executeBindingsOn(addressToolbar);
    }
    // Listener Stub Implementations
    public static class AddressVmClickListener implements android.view.View.OnClickListener{
        private com.nordaria.taiyibao.personal.address.AddressPresenter value;
        public AddressVmClickListener setValue(com.nordaria.taiyibao.personal.address.AddressPresenter value) {
            this.value = value;
            // Returns null for a null presenter so that the caller clears the click listener
            // instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards every click, with its view, to the presenter stored by the last setValue.
            this.value.onClick(arg0);
        }
    }
}

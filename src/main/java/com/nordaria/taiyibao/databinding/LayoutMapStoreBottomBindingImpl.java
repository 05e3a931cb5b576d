/*
 * Binds a bottom panel on a store map. Two text views show the name and address of the shop held
 * in the view model's rowsBean field, and two buttons pass their clicks to the view model. Setting
 * vm, or a change inside rowsBean, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * Bit 0x1 marks a rowsBean change, 0x2 a new vm and 0x4 a full refresh.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LifecycleOwner;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.ShopsListInfo;

/**
 * Binds layout_map_store_bottom: the shop of vm.rowsBean (name, address) and the cancel and go-there
 * buttons to vm.onClick.
 */
public class LayoutMapStoreBottomBindingImpl extends LayoutMapStoreBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, at slot 3. Slots 1, 2, 4 and 5 are views that carry
        // binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv_store_icon, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * A single listener instance is kept and reused when vm changes; only its target vm is
     * swapped.
     */
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so all views count as dirty until the constructor's invalidateAll
     * narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutMapStoreBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root plus five views, and each index cast in the constructor must be
        // below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutMapStoreBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; rowsBean uses it at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.btBottomCancel.setTag(null);
        this.btBottomGoThere.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views get the vm state even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. The value 0x4 alone falls inside both masks in
            // executeBindings, so every view is redone.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the binding id of vm. Any other id returns false, so the caller learns this layout
        // has no such variable, and a value of the wrong type throws ClassCastException.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.home.inquiry.StoreMapBottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.home.inquiry.StoreMapBottomViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x2 refreshes both the listeners and the texts, since a new vm may bring a
            // different rowsBean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local id 0: vm.rowsBean, the shop shown
        if (localFieldId == 0) {
            synchronized(this) {
                // Bit 0x1 redraws only the two texts; for example, calling rowsBean.set with
                // another shop leaves the button listeners as they were.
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
            // The flags are read and cleared under the lock. A setter that runs during this pass
            // then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.home.inquiry.StoreMapBottomViewModel vm = mVm;
        androidx.databinding.ObservableField<ShopsListInfo.RowsBean> rowsBean = vm != null ? vm.rowsBean : null;
        // Registers slot 0 again on each pass, so the observer follows the rowsBean of the current
        // vm; after vm changes, updates from the old field no longer reach onFieldChange.
        updateRegistration(0, rowsBean);
        ShopsListInfo.RowsBean shop = rowsBean != null ? rowsBean.get() : null;
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null vm the listener is null, so both buttons lose their click handler.
            // Otherwise the shared instance is pointed at vm and used for both buttons, and
            // vm.onClick receives the view that was clicked.
            OnClickListenerImpl listener = vm == null ? null : (mVmOnClickAndroidViewViewOnClickListener == null
                    ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                    : mVmOnClickAndroidViewViewOnClickListener).setValue(vm);
            this.btBottomCancel.setOnClickListener(listener);
            this.btBottomGoThere.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The mask 0x7 means any of the three bits redraws the texts. A null vm, field or shop
            // leaves both text views empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, shop != null ? shop.getShopName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, shop != null ? shop.getShopAddress() : null);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.nordaria.taiyibao.home.inquiry.StoreMapBottomViewModel value;

        public OnClickListenerImpl setValue(com.nordaria.taiyibao.home.inquiry.StoreMapBottomViewModel value) {
            this.value = value;
            // Returns null for a null vm, so a listener is never attached without a target for
            // onClick to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}

/*
 * Fills a changed-amount policy row from a SlipListBean, writing only the bean's insurance name
 * into the title text view. The constructor maps the root and two id'd views into a three-slot
 * array and queues a first pass. setBean, or setVariable with id 1, stores the bean and sets dirty
 * bit 0x1, while invalidateAll sets bit 0x2. executeBindings swaps the flags to zero under the
 * lock and writes the title when either bit is set and the bean is non-null.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LifecycleOwner;

import com.nordaria.taiyibao.R;

/**
 * Binds a policy row whose amount changed.
 */
public class ItemMyInsuranceChangeBindingImpl extends ItemMyInsuranceChangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_insurance_change_amt, 1);
        // Slot 1 is the amount view and slot 2 the title. The constructor casts bindings[1] and
        // bindings[2] in this order, so a renumbering must change both places.
        sViewsWithIds.put(R.id.item_insurance_change_title_tv, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemMyInsuranceChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMyInsuranceChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no local fields, onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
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
        // Id 1 is the bean variable. Other ids return false.
        if (1 == variableId) {
            setBean((com.nordaria.taiyibao.model.InsuranceInfo.SlipListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.nordaria.taiyibao.model.InsuranceInfo.SlipListBean bean) {
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The property notification goes out before the rebind request, so observers of this
        // binding learn of the new bean even before the views change.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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
        com.nordaria.taiyibao.model.InsuranceInfo.SlipListBean bean = mBean;
        // The amount view is never written here; only the title receives text. For example, after
        // setBean the flags are 0x1, 0x1 & 0x3 is 1, and the title is set.
        if ((dirtyFlags & 0x3L) != 0 && bean != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInsuranceChangeTitleTv, bean.getInsuName());
        }
    }
}

/*
 * Fills a consumption record row from a ClaimListBean by writing its merchant name, time and
 * amount as text. Two dirty bits steer the rebind: setClaim sets 0x1, while invalidateAll, which
 * the constructor calls, sets 0x2. executeBindings clears the flags under the lock and rewrites
 * all three views whenever either bit is set. Null claims and null field values both show as empty
 * text.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/item_consumption_record}: slot 0 is the root, the views with ids follow in field order.
 */
public class ItemConsumptionRecordBindingImpl extends ItemConsumptionRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold the name, time and amount views in field order, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.tv_record_name, 1);
        sViewsWithIds.put(R.id.tv_record_time, 2);
        sViewsWithIds.put(R.id.tv_record_amount, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemConsumptionRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: the root plus three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemConsumptionRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag makes this binding findable from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings fills the views even with no claim.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2, which differs from the 0x1 that setClaim sets. The mask 0x3 in
            // executeBindings treats both the same.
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
        // Variable id 12 is the only one accepted, and any other id returns false.
        if (12 == variableId) {
            setClaim((com.nordaria.taiyibao.model.RecordListInfo.ClaimListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClaim(@Nullable com.nordaria.taiyibao.model.RecordListInfo.ClaimListBean claim) {
        this.mClaim = claim;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with id 12, the same id that setVariable checks.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked here, so every field change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock keeps a claim set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.nordaria.taiyibao.model.RecordListInfo.ClaimListBean claimValue = mClaim;
        // For example, after the constructor the flags are 0x2, after setClaim they are 0x1 or
        // 0x3, and each of these passes the mask.
        if ((dirtyFlags & 0x3L) != 0) {
            // String.valueOf turns each non-null value into its text, and a null claim or null
            // value clears the view. TextViewBindingAdapter.setText skips the write when the text
            // is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordName, claimValue == null || claimValue.getNeededMerchantName() == null ? null : String.valueOf(claimValue.getNeededMerchantName()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordTime, claimValue == null || claimValue.getNeededTime() == null ? null : String.valueOf(claimValue.getNeededTime()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordAmount, claimValue == null || claimValue.getNeededAmt() == null ? null : String.valueOf(claimValue.getNeededAmt()));
        }
    }
}

/*
 * Shows a string in the half-popup row. setText, or setVariable with id 14, stores the string,
 * sets dirty bit 0x1, reports property 14 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock and writes the stored string into
 * tvHalfPopup when either bit was set.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/item_half_popup}: slot 0 is the root, the views with ids follow in field order.
 */
public class ItemHalfPopupBindingImpl extends ItemHalfPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_half_popup, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Replaced with 0x2 by the constructor's invalidateAll, so the first bind still runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHalfPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and tv_half_popup at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemHalfPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]);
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
        // Any other id leaves state untouched and returns false.
        if (14 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about id 14 before the rebind is requested.
        notifyPropertyChanged(14);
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
        final java.lang.String textValue = mText;
        // With 0x3 as the mask, setText("A") leaves flags 0x1 and 0x1 & 0x3 = 1, so the write
        // happens; after invalidateAll alone, 0x2 & 0x3 = 2 also writes.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null string is passed through as null; String.valueOf on a non-null String returns
            // its text unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHalfPopup, textValue == null ? null : String.valueOf(textValue));
        }
    }
}

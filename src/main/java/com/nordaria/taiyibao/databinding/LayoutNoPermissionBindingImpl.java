/*
 * Applies the describe and isShow variables to the no-permission panel. Each setter stores its
 * value, sets its own bit in mDirtyFlags (0x1 for describe, 0x2 for isShow) and requests a rebind,
 * while invalidateAll sets 0x4. executeBindings takes and clears the bits, then redoes the text,
 * the visibility or both, depending on which bits are set.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.nordaria.taiyibao.R;

/**
 * Binds the "no permission" panel: an image and the describe text, shown while isShow is true.
 */
public class LayoutNoPermissionBindingImpl extends LayoutNoPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_no_data, 1);
        // tv_describe is looked up by id and is also written by executeBindings.
        sViewsWithIds.put(R.id.tv_describe, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit stays set until invalidateAll in the constructor replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutNoPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutNoPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The text view is written by executeBindings, so its layout tag is cleared along with the
        // root's.
        this.tvDescribe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both masks below, so a full refresh redoes the text and the
            // visibility.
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
        // 3 is the binding id of describe and 6 that of isShow. Any other id returns false, and a
        // value of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setDescribe((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setIsShow((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDescribe(@Nullable java.lang.String describe) {
        this.mDescribe = describe;
        synchronized(this) {
            // Setting only describe leaves dirtyFlags at 0x1. Since 0x1 & 0x5 is nonzero and 0x1 &
            // 0x6 is zero, the next pass touches the text but not the visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setIsShow(@Nullable java.lang.Boolean isShow) {
        this.mIsShow = isShow;
        synchronized(this) {
            // Setting only isShow gives 0x2, which matches 0x6 and not 0x5, so only the visibility
            // is redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter that runs at the same
            // time sets a new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String describe = mDescribe;
        java.lang.Boolean isShow = mIsShow;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null describe leaves the text empty.
            TextViewBindingAdapter.setText(this.tvDescribe, describe);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox maps a null isShow to false, so the panel is GONE until isShow is true.
            this.mboundView0.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isShow) ? View.VISIBLE : View.GONE);
        }
    }
}

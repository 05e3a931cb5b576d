/*
 * Shows one Overseas entry: its service name in the text view, and its service image through
 * BindingAdapters.setLogo on the image view. setOverseas, or setVariable with id 12, stores the
 * entry, notifies id 12 and requests a rebind. Both that setter and invalidateAll use the single
 * dirty bit 0x1. executeBindings takes and clears the flags under the lock, reads name and image
 * from the entry when that bit is set, and then writes both views, passing nulls when no entry is
 * set.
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
 * Binds an overseas-medicine row.
 */
public class ItemOverseasBindingImpl extends ItemOverseasBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the image view and slot 2 the text view, matching the constructor's casts.
        sViewsWithIds.put(R.id.iv_overseas, 1);
        sViewsWithIds.put(R.id.tv_overseas, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemOverseasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemOverseasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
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
            // This is the same bit setOverseas uses, so a full invalidation runs exactly the path
            // a new entry does.
            mDirtyFlags = 0x1L;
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
        // 12 is the only accepted variable id. Any other returns false.
        if (12 == variableId) {
            setOverseas((com.nordaria.taiyibao.model.OverseasInfo.Overseas) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOverseas(@Nullable com.nordaria.taiyibao.model.OverseasInfo.Overseas Overseas) {
        this.mOverseas = Overseas;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
        // Read once into a local so the whole pass uses one entry even if setOverseas runs
        // meanwhile.
        com.nordaria.taiyibao.model.OverseasInfo.Overseas overseas = mOverseas;
        java.lang.String overseasServiceName = null;
        java.lang.Object overseasServiceImage = null;

        // With a null entry both values stay null. The image is passed on only when
        // getServiceImage returns a String, so any other type, such as a number, reaches setLogo
        // as null.
        if ((dirtyFlags & 0x1L) != 0) {
                if (overseas != null) {
                    // read overseas.serviceName
                    overseasServiceName = overseas.getServiceName();
                    // read overseas.serviceImage
                    overseasServiceImage = overseas.getServiceImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            // api target 1

            com.nordaria.taiyibao.adapter.BindingAdapters.setLogo(this.ivOverseas, overseasServiceImage instanceof java.lang.String ? (java.lang.String) overseasServiceImage : null);
            // Runs only when bit 0x1 was set. A null name reaches the text view as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOverseas, overseasServiceName);
        }
    }
}

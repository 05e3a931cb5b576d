/*
 * Implements the item_store_online binding by pushing bean's partner image into the bound
 * ImageView through BindingAdapters.setLogo. setBean and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them, and applies
 * the image only if a relevant bit was set. Every read and write of mDirtyFlags happens inside
 * synchronized(this), so a bit set after the snapshot stays pending for the next pass.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.adapter.BindingAdapters;
import com.nordaria.taiyibao.model.PartnerOrderInfo;

public class ItemStoreOnlineBindingImpl extends ItemStoreOnlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ImageView mboundView0;

    public ItemStoreOnlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root with room for one view entry and no includes or extra ids;
        // the resulting array is handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemStoreOnlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Index 0 is the only mapped view, typed here as an ImageView.
        this.mboundView0 = (ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind applies the image even before any bean
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of OR-ing them, so a pending bean bit is
                // dropped; the 0x2 bit alone still passes the 0x3 mask in executeBindings, which
                // then reads whatever mBean holds.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised; any other id returns false and leaves the binding
        // untouched. A value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setBean((PartnerOrderInfo.PartnerOrderListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable PartnerOrderInfo.PartnerOrderListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sends the change notification with the same id 1 that setVariable uses, then requests a
        // rebind, so the image is not updated synchronously.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanPartnerImage = null;
        PartnerOrderInfo.PartnerOrderListBean bean = mBean;

        // Example: after only setBean, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the image
        // is read; with a null bean, beanPartnerImage stays null and setLogo receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.partnerImage
                    beanPartnerImage = bean.getPartnerImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setLogo(this.mboundView0, beanPartnerImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}

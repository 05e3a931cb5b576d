/*
 * Concrete binding for popup_inquire_store_location with no layout variables and no observed
 * fields. The constructor maps the view tree into a three-slot array: slot 0 is the LinearLayout
 * root, and slots 1 and 2 hold the ids from sViewsWithIds. It then marks the binding dirty and
 * requests a rebind. mDirtyFlags carries the pending state between invalidateAll,
 * hasPendingBindings and executeBindings, always under the instance lock; executeBindings only
 * clears it.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

public class PopupInquireStoreLocationBindingImpl extends PopupInquireStoreLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to the array slot mapBindings fills: tab_location to 1 and vp_location to
        // 2, so the casts in the constructor read the right views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_location, 1);
        sViewsWithIds.put(R.id.vp_location, 2);
    }
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public PopupInquireStoreLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopupInquireStoreLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, matching onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root so it is not read as a binding tag; setRootTag then stores
        // this binding on root.
        this.boundView0.setTag(null);
        setRootTag(root);
        // The field initializer runs after super returns, so mDirtyFlags starts all ones and this
        // call sets it to 0x1 before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending; after executeBindings clears it, this returns
            // false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and the call reports true for any
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only resets the flags.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

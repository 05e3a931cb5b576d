/*
 * Implements the edit-address item binding by pushing the content string into tvItem. The
 * constructor maps two view slots, the root LinearLayout at index 0 and tvItem at index 1, clears
 * their layout tags, attaches itself to the root and calls invalidateAll. setContent and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later copies
 * and clears those bits under the lock and, if either bit was set, calls
 * TextViewBindingAdapter.setText with the current content. setVariable routes variable ID 2 to
 * setContent and reports every other ID as unset.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemEditAddressContentBindingImpl extends ItemEditAddressContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemEditAddressContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array for the root and tvItem.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemEditAddressContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItem.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit; this call narrows it to 0x2 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, which still passes the 0x3 mask in executeBindings, so a
                // full invalidation re-applies content to tvItem.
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
        // 2 is the variable id of content
        if (2 == variableId) {
            // The value is cast to String, so passing any other type under ID 2 throws
            // ClassCastException.
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        // The field is written before the flag is set, so executeBindings reads the new value when
        // it runs.
        this.mContent = Content;
        synchronized(this) {
            // OR-ing keeps any pending invalidation bit set.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified about property 2, the same ID that setVariable maps to content.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets setContent calls made during binding set
            // fresh bits for the next pass; for example, flags of 0x1 from setContent pass the 0x3
            // test, while 0 skips setText.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String content = mContent;

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvItem, content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binding class for a popup layout with a message view and a mark-read text view; it accepts a
 * PopupMarkReadViewModel but binds no data or listeners to its views. setModel only stores the
 * model, and executeBindings only takes and clears the dirty flags under the lock, so the bits set
 * by invalidateAll or onModelChanged lead to no view update.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.viewModel.itemViewModel.PopupMarkReadViewModel;

public class PopupMarkReadBindingImpl extends PopupMarkReadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_view, 1);
        // The message view and the mark-read text view are found by id at slots 1 and 2, and slot
        // 0 is the root layout.
        sViewsWithIds.put(R.id.tv_mark_read, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public PopupMarkReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopupMarkReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved: the slot 0 that onFieldChange handles.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests an initial pass, which only clears the 0x2 flag set here.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((PopupMarkReadViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(PopupMarkReadViewModel Model, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the model bit and reports the change as handled.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable PopupMarkReadViewModel Model) {
        // There is no updateRegistration call, dirty bit or rebind request here, so a new model
        // does not schedule a binding pass.
        this.mModel = Model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is read from mModel after the flags are cleared, so hasPendingBindings
            // returns false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // bit 0x1: model changed, bit 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the model variable; other ids return false.
        if (11 == variableId) {
            setModel((PopupMarkReadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}

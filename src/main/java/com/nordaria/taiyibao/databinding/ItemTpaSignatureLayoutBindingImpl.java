/*
 * Connects a layout's eleven child views, plus its ConstraintLayout root, to the fields of an
 * abstract binding parent, and keeps a dirty-flag state that data binding checks to schedule
 * rebinding. A static table gives each view id a slot. The public constructor has mapBindings fill
 * a twelve-slot array, and the private constructor casts those slots into the parent's view
 * fields. No variables are bound, so executeBindings only clears the flag that invalidateAll set.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rm.freedrawview.FreeDrawView;

public class ItemTpaSignatureLayoutBindingImpl extends ItemTpaSignatureLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297311, 1);
        sViewsWithIds.put(2131297308, 2);
        sViewsWithIds.put(2131297302, 3);
        sViewsWithIds.put(2131297310, 4);
        sViewsWithIds.put(2131297303, 5);
        sViewsWithIds.put(2131297309, 6);
        sViewsWithIds.put(2131297298, 7);
        sViewsWithIds.put(2131297301, 8);
        sViewsWithIds.put(2131297307, 9);
        sViewsWithIds.put(2131297304, 10);
        sViewsWithIds.put(2131297312, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemTpaSignatureLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 covers the root plus the eleven ids in sViewsWithIds, so every slot index
        // from the table fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemTpaSignatureLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order, not slot order: the view under the id put
        // at slot 7 becomes the first view argument, cast to TextView. A view of another type
        // there throws ClassCastException. The 0 is the local field count, as nothing is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (FrameLayout) bindings[3]
            , (FreeDrawView) bindings[5]
            , (ImageView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag before setRootTag leaves the tag to hold only this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the flags to one bit, so the first pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written under this instance lock, in every method that
        // touches it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // With no expressions to evaluate, a pass only resets the flags, which keeps
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for item_reset_pwd_with_user that only locates views and applies no
 * expressions. mapBindings fills a five-slot array using the static id-to-slot table, and the
 * constructor hands those slots to the superclass in parameter order. The dirty flags hold a
 * single bit, which invalidateAll sets and executeBindings clears.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

public class ItemResetPwdWithUserBindingImpl extends ItemResetPwdWithUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and ids map to slots 1 to 4. For example, et_user_name is slot 1,
        // which becomes etUserName, the last constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_user_name, 1);
        sViewsWithIds.put(R.id.et_id_code, 2);
        sViewsWithIds.put(R.id.et_new_pwd, 3);
        sViewsWithIds.put(R.id.et_new_pwd_second, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemResetPwdWithUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemResetPwdWithUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is etIdCode, etNewPwd, etNewPwdSecond, etUserName, so the slots are
        // read as 2, 3, 4, 1.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the all-ones starting value, so one pass is pending after
                // construction.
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
        // There are no expressions to apply, so the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

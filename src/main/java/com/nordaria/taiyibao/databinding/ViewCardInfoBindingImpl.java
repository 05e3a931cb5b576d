/*
 * Concrete binding for view_card_info that declares no variables and no observable fields. The
 * public constructor has mapBindings walk the view tree and fill an 11-slot array, which the
 * private constructor casts into the base class's fields. mDirtyFlags records whether a binding
 * pass is pending: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without writing to any view.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordaria.taiyibao.R;

public class ViewCardInfoBindingImpl extends ViewCardInfoBinding {

    /**
     * Null means the layout contains no included sub-layouts for mapBindings to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array, with slot 0 reserved for the root. For
        // example, change_default_card maps to 10 and ends up in changeDefaultCard.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_insurance_card_insure_name_tv, 1);
        sViewsWithIds.put(R.id.item_insurance_card_logo_cv, 2);
        sViewsWithIds.put(R.id.item_insurance_card_logo, 3);
        sViewsWithIds.put(R.id.item_insurance_card_person_rl, 4);
        sViewsWithIds.put(R.id.item_insurance_card_name_tv, 5);
        sViewsWithIds.put(R.id.item_insurance_card_code_tv, 6);
        sViewsWithIds.put(R.id.item_insurance_card_amt_tv, 7);
        sViewsWithIds.put(R.id.item_insurance_card_freeze_amt_tv, 8);
        sViewsWithIds.put(R.id.item_insurance_card_state_tv, 9);
        sViewsWithIds.put(R.id.change_default_card, 10);
    }

    public ViewCardInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots is the root plus the ten ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewCardInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the second argument, itemInsuranceCardAmtTv, takes slot 7, and the root in slot 0 is
        // fourth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // This clears the marker tag that mapBindings used to find the root; setRootTag then
        // records this binding on the root view.
        this.itemInsuranceCardContentRaly.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so that a first binding pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, since there are no variables that would need bits
                // of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Because the field starts at all ones, a binding
            // reports pending even before its first pass.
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
        // With no observable fields registered, there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view values come from the binding.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until invalidateAll narrows it to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

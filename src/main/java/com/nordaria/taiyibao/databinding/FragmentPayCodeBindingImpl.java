/*
 * Implements the pay code binding, mapping the inflated views into the base fields and tracking
 * rebind state in the mDirtyFlags bit mask. The public constructor gets a twelve-slot array from
 * mapBindings and passes the slots to the base constructor. invalidateAll, onFieldChange and
 * executeBindings set and clear the flags under a lock on this object. Each of these steps is also
 * applied to the included toolbar binding, so a rebind here covers both.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentPayCodeBindingImpl extends FragmentPayCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: 0 is the root LinearLayout, 1 is the included toolbar, and 2 to
        // 11 are the id views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.pay_code_date_tv, 2);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.pay_code_time_tv, 3);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.pay_code_tip_tv, 4);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.iv_barcode, 5);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.pay_code_tv, 6);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.iv_qrcode, 7);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.pay_code_tel, 8);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.fragment_pay_error_ll, 9);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.fragment_pay_error_iv, 10);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.fragment_pay_error_tv, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPayCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an array indexed by the slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPayCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the local field count: field 0 is the view model and field 1 is the
        // toolbar binding, as onFieldChange expects. Slots go in parameter order, not slot order;
        // for example, fragmentPayErrorIv takes slot 10 and payCodeToolbar takes slot 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextClock) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextClock) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.payCodeToolbar);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation and replaces any earlier bits.
                mDirtyFlags = 0x4L;
        }
        // The toolbar's views belong to this layout, so the toolbar is invalidated too.
        payCodeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here.
        if (payCodeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is handled; it is cast to the view model, so a value of another type
        // throws ClassCastException. Any other id returns false.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.pay.PayCodeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.pay.PayCodeFragmentViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar binding observes the same lifecycle.
        payCodeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.nordaria.taiyibao.pay.PayCodeFragmentViewModel) object, fieldId);
            case 1 :
                return onChangePayCodeToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.nordaria.taiyibao.pay.PayCodeFragmentViewModel Vm, int fieldId) {
        // Only a change reported for all properties sets the bit; any other field id returns
        // false.
        if (fieldId == com.nordaria.taiyibao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayCodeToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding PayCodeToolbar, int fieldId) {
        if (fieldId == com.nordaria.taiyibao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the toolbar binding runs, so a change that arrives
            // during the pass sets its bit again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(payCodeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): payCodeToolbar
        flag 2 (0x4L): null
    flag mapping end*/
}

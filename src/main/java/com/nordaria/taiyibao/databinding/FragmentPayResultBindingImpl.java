/*
 * Connects the pay-result layout to its view model. The constructor maps the inflated tree into
 * eleven slots, registers the included toolbar as a contained binding, and invalidates everything.
 * setVm stores the view model and requests a rebind. executeBindings then subscribes to the view
 * model's dealResponseInfo field, wires the complete button to the view model, and copies seven
 * text values of the deal onto the text views. A change reported by that field sets a dirty bit in
 * onFieldChange, which leads to another pass; the toolbar binding is invalidated, polled, given
 * the lifecycle owner and executed together with this one.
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
 * Binds fragment_pay_result.
 */
public class FragmentPayResultBindingImpl extends FragmentPayResultBinding {

    /**
     * The toolbar include sits at slot 3, between the views with ids at 1–2 and 4–10, and the
     * constructor casts slot 3 to ToolbarBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_complete, 1);
        sViewsWithIds.put(R.id.iv_store_logo, 2);
        sViewsWithIds.put(R.id.tv_deal_amt, 4);
        sViewsWithIds.put(R.id.tv_deal_info, 5);
        sViewsWithIds.put(R.id.tv_deal_money, 6);
        sViewsWithIds.put(R.id.tv_deal_num, 7);
        sViewsWithIds.put(R.id.tv_deal_time, 8);
        sViewsWithIds.put(R.id.tv_deal_type, 9);
        sViewsWithIds.put(R.id.tv_shop_name, 10);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding counts as dirty until the constructor's invalidateAll sets
     * it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentPayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 11 is the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentPayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: dealResponseInfo, registered under id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Registers the toolbar binding as a child of this one; this must come after super, once
        // payResultToolbar is assigned.
        setContainedBinding(this.payResultToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 marks a full refresh, kept apart from 0x1 (set by setVm) and 0x2 (set by a
            // dealResponseInfo change).
            mDirtyFlags = 0x4L;
        }
        payResultToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has dirty bits or the toolbar still has updates to apply.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (payResultToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 10 is the only one handled; the cast throws ClassCastException if the object
        // is of another type.
        boolean variableSet = true;
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.pay.PayResultByCodeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.pay.PayResultByCodeFragmentViewModel vm) {
        // Stored before the flag and the notify, so the rebind that follows reads the new value.
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        payResultToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 sets bit 0x2 and returns true to request a rebind;
        // every other notification returns false and causes none.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so changes that arrive during this pass set new bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.pay.PayResultByCodeFragmentViewModel vm = mVm;
        com.nordaria.taiyibao.model.DealResponseInfo deal = null;
        // With no view model, no subscription is made and no text or listener is changed, so the
        // views keep what they last showed.
        if (vm != null) {
            updateRegistration(0, vm.dealResponseInfo);
            deal = vm.dealResponseInfo.get();
            // The complete button calls the view model's onClick through a method reference, which
            // is set again on each pass.
            btComplete.setOnClickListener(vm::onClick);
        }
        // Texts are written only when a deal is present; a null deal leaves the previous values on
        // screen.
        if (deal != null) {
            tvDealAmt.setText(deal.getTransAmt());
            tvDealMoney.setText(deal.getTransTotalAmt());
            tvDealInfo.setText(deal.getTransPaymentInfo());
            tvDealNum.setText(deal.getTransCode());
            tvDealTime.setText(deal.getTransDatetime());
            tvDealType.setText(deal.getTransTypeDisplay());
            tvShopName.setText(deal.getTransShopName());
        }
        // The toolbar is brought up to date after this layout's views.
        executeBindingsOn(payResultToolbar);
    }
}

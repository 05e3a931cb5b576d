/*
 * Concrete binding for activity_invoke: mapBindings fills eleven slots, the root plus ten views
 * with ids, which the private constructor casts into the base fields. setViewModel sets dirty bit
 * 0x1 and invalidateAll sets 0x2, and each requests a rebind. executeBindings takes and clears the
 * bits under the lock. When either bit is set, it points the click listeners of tvSendMsg,
 * tvClause, btInvoke and tvSwitchAccount at the view model's onClick, or clears them when the view
 * model is null.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/activity_invoke}: slot 0 is the root, the views with ids follow in field order.
 */
public class ActivityInvokeBindingImpl extends ActivityInvokeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only the id map drives mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 follow the base constructor's parameter order; with the root in slot 0,
        // the array size passed to mapBindings is 11.
        sViewsWithIds.put(R.id.et_id_card, 1);
        sViewsWithIds.put(R.id.et_tel, 2);
        sViewsWithIds.put(R.id.et_captcha, 3);
        sViewsWithIds.put(R.id.tv_sendMsg, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.et_password_again, 6);
        sViewsWithIds.put(R.id.cb_clause, 7);
        sViewsWithIds.put(R.id.tv_clause, 8);
        sViewsWithIds.put(R.id.bt_invoke, 9);
        sViewsWithIds.put(R.id.tv_switch_account, 10);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full refresh; the constructor's invalidateAll
     * replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityInvokeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityInvokeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[10]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // With flags 0x2 the first pass runs, and the four listeners stay null until a view model
        // is set.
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
            // Reports pending work while any bit is left; executeBindings is the only method that
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 is the only variable accepted; the value is cast, so another type throws
        // ClassCastException.
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.InvokeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.InvokeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks under id 11 before the rebind is queued.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: no observable is tracked, so only setViewModel or invalidateAll lead to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so a bit set from another thread
            // between the read and the clear is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a final local so each listener keeps the view model current at this pass; a
        // later setViewModel takes effect only after the next pass.
        final com.nordaria.taiyibao.viewModel.activityViewModel.InvokeViewModel viewModelValue = mViewModel;
        // Example: after setViewModel(null) the flags are 0x1, 0x1 & 0x3 = 1, and all four
        // listeners are removed.
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views share the one onClick handler, which receives the clicked view as its
            // only way to tell them apart.
            this.tvSendMsg.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onClick(v));
            this.tvClause.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onClick(v));
            this.btInvoke.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onClick(v));
            this.tvSwitchAccount.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onClick(v));
        }
    }
}

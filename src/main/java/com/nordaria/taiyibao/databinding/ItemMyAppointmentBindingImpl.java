/*
 * Concrete binding for the appointment row. Each setter stores its value, sets its own dirty bit
 * (0x1 view model, 0x2 order, 0x4 show-cancel, 0x8 show-divider), notifies its property id and
 * schedules a rebind, while invalidateAll sets bit 0x10. executeBindings snapshots and clears the
 * mask, reads all four fields once, and runs each block whose mask shares a bit with the snapshot,
 * so several setters called before one pass collapse into a single update. onFieldChange returns
 * false and nothing is registered for field changes, so a change inside the order or view model
 * appears only after a setter or invalidateAll marks the row dirty again.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/item_my_appointment}: slot 0 is the root, the views with ids follow in field order, included layouts sit under the root.
 */
public class ItemMyAppointmentBindingImpl extends ItemMyAppointmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_product_name, 1);
        sViewsWithIds.put(R.id.tv_checkup_time, 2);
        sViewsWithIds.put(R.id.bt_modification_date, 3);
        sViewsWithIds.put(R.id.bt_cancel, 4);
        // Slots 1 to 5 match the constructor's bindings indexes. With the root at slot 0,
        // mapBindings is asked for 6.
        sViewsWithIds.put(R.id.divider, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits stay set only until the constructor's invalidateAll overwrites the mask with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMyAppointmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMyAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared, and then this binding is stored on the root so later lookups
        // from the root return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit. It falls inside every mask in executeBindings (0x11,
            // 0x12, 0x1f), so the next pass rewrites listeners, texts and visibilities.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 11 to 14 route to the four setters, and unknown ids return false. A value of the
        // wrong type for a known id fails its cast with ClassCastException.
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.itemViewModel.ItemAppointmentViewModel) variable);
        }
        else if (12 == variableId) {
            setOrder((com.nordaria.taiyibao.model.MyAppointmentInfo.MecOrdersBean) variable);
        }
        else if (13 == variableId) {
            setShowCancel((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setShowDivider((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.itemViewModel.ItemAppointmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 selects the listener block (mask 0x11) and also the visibility block (mask
            // 0x1f).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setOrder(@Nullable com.nordaria.taiyibao.model.MyAppointmentInfo.MecOrdersBean order) {
        this.mOrder = order;
        synchronized(this) {
            // Bit 0x2 selects both text blocks (mask 0x12), and also the visibility block, since
            // 0x2 & 0x1f is nonzero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setShowCancel(@Nullable java.lang.Boolean showCancel) {
        this.mShowCancel = showCancel;
        synchronized(this) {
            // Bit 0x4 is covered only by the 0x1f mask, so a new flag re-applies both visibilities
            // but leaves the texts and listeners alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(@Nullable java.lang.Boolean showDivider) {
        this.mShowDivider = showDivider;
        synchronized(this) {
            // Like 0x4, bit 0x8 reaches only the 0x1f visibility block.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared inside the lock, so a setter that runs after this point sets its
            // bit again and is handled by the next pass.
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every block in this pass sees the same values, and
        // the click lambdas capture the view model in effect now.
        final com.nordaria.taiyibao.viewModel.itemViewModel.ItemAppointmentViewModel viewModelValue = mViewModel;
        final com.nordaria.taiyibao.model.MyAppointmentInfo.MecOrdersBean orderValue = mOrder;
        final java.lang.Boolean showCancelValue = mShowCancel;
        final java.lang.Boolean showDividerValue = mShowDivider;
        if ((dirtyFlags & 0x11L) != 0) {
            // With a view model, both buttons forward to the same onClick; a null view model
            // removes both listeners.
            this.btModificationDate.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onClick(v));
            this.btCancel.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onClick(v));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null order or a null product name gives null text. Any other value is turned into
            // text with String.valueOf.
            Object tvProductNameText = orderValue == null ? null : orderValue.getOrderProductName();
            this.tvProductName.setText(tvProductNameText == null ? null : String.valueOf(tvProductNameText));
        }
        // This block uses the same 0x12 mask as the one above, so the two texts are always
        // refreshed together.
        if ((dirtyFlags & 0x12L) != 0) {
            Object tvCheckupTimeText = orderValue == null ? null : orderValue.getCheckupTime();
            this.tvCheckupTime.setText(tvCheckupTimeText == null ? null : String.valueOf(tvCheckupTimeText));
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Boolean.TRUE.equals is false for null, so showCancel null or false gives GONE and
            // only true gives VISIBLE. The divider follows the same rule.
            this.btCancel.setVisibility(Boolean.TRUE.equals(showCancelValue) ? View.VISIBLE : View.GONE);
            this.divider.setVisibility(Boolean.TRUE.equals(showDividerValue) ? View.VISIBLE : View.GONE);
        }
    }
}

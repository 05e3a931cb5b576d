/*
 * Declares the typed handle for the item_appointment_now layout, with three public text views and
 * a bindable AppointmentDialogViewModel slot. Static factories inflate the layout, or attach to an
 * existing view of it, through the default binding component. A concrete subclass must implement
 * setViewModel to store the model and refresh the views, while getViewModel only reads the stored
 * field back.
 */
package com.nordaria.taiyibao.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nordaria.taiyibao.R;
/**
 * Data-binding base for {@code layout/item_appointment_now}.
 */
public abstract class ItemAppointmentNowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView tvShopName;
    @NonNull
    public final android.widget.TextView tvDate;
    /**
     * Holds the model last passed to setViewModel. It is null until a caller sets one, and the
     * subclass reads it when filling the text views.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.itemViewModel.AppointmentDialogViewModel mViewModel;
    /**
     * Receives views that a subclass has already resolved, and keeps them in the public final
     * fields. The caller must pass them in the same order as the parameters.
     */
    protected ItemAppointmentNowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvProductName
        , android.widget.TextView tvShopName
        , android.widget.TextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvProductName = tvProductName;
        this.tvShopName = tvShopName;
        this.tvDate = tvDate;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.itemViewModel.AppointmentDialogViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.itemViewModel.AppointmentDialogViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemAppointmentNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemAppointmentNowBinding>inflateInternal(inflater, R.layout.item_appointment_now, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAppointmentNowBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemAppointmentNowBinding>inflateInternal(inflater, R.layout.item_appointment_now, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was already inflated from item_appointment_now. The cast relies on the
     * view really coming from that layout.
     */
    public static ItemAppointmentNowBinding bind(@NonNull View view) {
        return (ItemAppointmentNowBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_appointment_now);
    }
}

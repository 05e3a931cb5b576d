/*
 * Declares the merchant-description text and the choose-package button for the expanded part of an
 * appointment row, with a bindable ItemAppointmentChildViewModel and static inflate and bind
 * helpers.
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
 * Data-binding base for {@code layout/item_appointment_extend}.
 */
public abstract class ItemAppointmentExtendBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvMerchantDescription;
    @NonNull
    public final android.widget.Button btChoosePackage;
    /**
     * Assigned by the subclass's setViewModel; getViewModel returns the last value, possibly null.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.itemViewModel.ItemAppointmentChildViewModel mViewModel;
    /**
     * _localFieldCount is chosen by the subclass and sizes the base's observable slots.
     */
    protected ItemAppointmentExtendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvMerchantDescription
        , android.widget.Button btChoosePackage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMerchantDescription = tvMerchantDescription;
        this.btChoosePackage = btChoosePackage;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.itemViewModel.ItemAppointmentChildViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.itemViewModel.ItemAppointmentChildViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemAppointmentExtendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemAppointmentExtendBinding>inflateInternal(inflater, R.layout.item_appointment_extend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach, so the caller must add the view itself.
     */
    @NonNull
    public static ItemAppointmentExtendBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemAppointmentExtendBinding>inflateInternal(inflater, R.layout.item_appointment_extend, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects a view inflated from item_appointment_extend.
     */
    public static ItemAppointmentExtendBinding bind(@NonNull View view) {
        return (ItemAppointmentExtendBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_appointment_extend);
    }
}

/*
 * Declares the merchant-name text view and the expandable indicator for an appointment list row,
 * plus the bindable item slot; the subclass implements setItem and the binding.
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
 * Data-binding base for {@code layout/item_appointment}.
 */
public abstract class ItemAppointmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvMerchantName;
    @NonNull
    public final com.nordaria.view.ExpandableItemIndicator indicator;
    /**
     * Holds the row bean passed to setItem; getItem returns it unchanged, possibly null.
     */
    @Bindable
    protected com.nordaria.taiyibao.model.AppointmentListInfo.ResultLsBean mItem;
    /**
     * The views come already resolved from the subclass's mapped bindings array.
     */
    protected ItemAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvMerchantName
        , com.nordaria.view.ExpandableItemIndicator indicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMerchantName = tvMerchantName;
        this.indicator = indicator;
    }
    public abstract void setItem(@Nullable com.nordaria.taiyibao.model.AppointmentListInfo.ResultLsBean item);
    @Nullable
    public com.nordaria.taiyibao.model.AppointmentListInfo.ResultLsBean getItem() {
        return mItem;
    }
    @NonNull
    public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemAppointmentBinding>inflateInternal(inflater, R.layout.item_appointment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Convenience form with no parent and no attaching, so layout params that depend on a parent
     * are not applied at inflation.
     */
    @NonNull
    public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemAppointmentBinding>inflateInternal(inflater, R.layout.item_appointment, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds the binding for a view already inflated from item_appointment.
     */
    public static ItemAppointmentBinding bind(@NonNull View view) {
        return (ItemAppointmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_appointment);
    }
}

/*
 * Declares the typed handle for item_appointment_package, which holds a product-name and a
 * product-price text view. It also holds the bindable PkecProductForShowsBean item that a subclass
 * renders into them. Callers build it through the static inflate and bind factories, which always
 * use the default binding component. setItem is abstract, and getItem returns the stored item.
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
 * Data-binding base for {@code layout/item_appointment_package}.
 */
public abstract class ItemAppointmentPackageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView tvProductPrice;
    /**
     * Holds the product last passed to setItem. It is null until set, and a null product leaves
     * both texts blank.
     */
    @Bindable
    protected com.nordaria.taiyibao.model.AppointmentListInfo.ResultLsBean.PkecProductForShowsBean mItem;
    /**
     * Takes the resolved name and price views from a subclass, in parameter order.
     */
    protected ItemAppointmentPackageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvProductName
        , android.widget.TextView tvProductPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
    }
    /**
     * Implementations store the product and schedule a refresh of the name and price views.
     */
    public abstract void setItem(@Nullable com.nordaria.taiyibao.model.AppointmentListInfo.ResultLsBean.PkecProductForShowsBean item);
    @Nullable
    public com.nordaria.taiyibao.model.AppointmentListInfo.ResultLsBean.PkecProductForShowsBean getItem() {
        return mItem;
    }
    @NonNull
    public static ItemAppointmentPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemAppointmentPackageBinding>inflateInternal(inflater, R.layout.item_appointment_package, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAppointmentPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemAppointmentPackageBinding>inflateInternal(inflater, R.layout.item_appointment_package, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that was already inflated from item_appointment_package. The cast relies on the
     * view matching that layout.
     */
    public static ItemAppointmentPackageBinding bind(@NonNull View view) {
        return (ItemAppointmentPackageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_appointment_package);
    }
}

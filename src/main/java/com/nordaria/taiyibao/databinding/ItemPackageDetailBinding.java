/*
 * Declares the shop name and address text views of the item_package_detail row, the
 * ItemAppointmentShopsViewModel that feeds them, and static factories for the binding.
 * setViewModel is supplied by the subclass, and getViewModel returns the stored model. Each
 * factory calls ViewDataBinding directly with DataBindingUtil's default component, with no
 * overload that takes a component.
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
 * Data-binding base for {@code layout/item_package_detail}.
 */
public abstract class ItemPackageDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvShopName;
    @NonNull
    public final android.widget.TextView tvShopAddress;
    /**
     * Null until setViewModel runs. The subclass reads its shop field on each pass.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.itemViewModel.ItemAppointmentShopsViewModel mViewModel;
    protected ItemPackageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvShopName
        , android.widget.TextView tvShopAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvShopName = tvShopName;
        this.tvShopAddress = tvShopAddress;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.itemViewModel.ItemAppointmentShopsViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.itemViewModel.ItemAppointmentShopsViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemPackageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemPackageDetailBinding>inflateInternal(inflater, R.layout.item_package_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, so the caller places the root view itself.
        return ViewDataBinding.<ItemPackageDetailBinding>inflateInternal(inflater, R.layout.item_package_detail, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPackageDetailBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_package_detail.
        return (ItemPackageDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_package_detail);
    }
}

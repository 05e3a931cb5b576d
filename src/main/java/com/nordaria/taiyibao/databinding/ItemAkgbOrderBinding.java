/*
 * Declares the six text views and the view-model slot for an order row layout, with static inflate
 * and bind entry points; the concrete subclass supplies setViewModel and all binding logic.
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
 * Data-binding base for {@code layout/item_akgb_order}: one exam-centre order row.
 */
public abstract class ItemAkgbOrderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvOrderTitle;

    @NonNull
    public final android.widget.TextView tvOrderCode;

    @NonNull
    public final android.widget.TextView tvOrderTime;

    @NonNull
    public final android.widget.TextView tvOrderPrice;

    @NonNull
    public final android.widget.TextView tvOrderStatus;

    @NonNull
    public final android.widget.TextView tvOrderDetail;

    /**
     * Written by the subclass's setViewModel and read back by getViewModel; marked bindable so
     * notifyPropertyChanged can report its change.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.itemViewModel.ItemAKGBOrderViewModel mViewModel;

    /**
     * The views arrive already cast from the subclass's mapped bindings array; _localFieldCount
     * sets how many observable slots the base keeps for registrations.
     */
    protected ItemAkgbOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvOrderTitle
        , android.widget.TextView tvOrderCode
        , android.widget.TextView tvOrderTime
        , android.widget.TextView tvOrderPrice
        , android.widget.TextView tvOrderStatus
        , android.widget.TextView tvOrderDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOrderTitle = tvOrderTitle;
        this.tvOrderCode = tvOrderCode;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderPrice = tvOrderPrice;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderDetail = tvOrderDetail;
    }

    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.itemViewModel.ItemAKGBOrderViewModel viewModel);

    @Nullable
    public com.nordaria.taiyibao.viewModel.itemViewModel.ItemAKGBOrderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates item_akgb_order with the default binding component and returns the binding created
     * for it; root and attachToRoot act as in LayoutInflater.inflate.
     */
    @NonNull
    public static ItemAkgbOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemAkgbOrderBinding>inflateInternal(inflater, R.layout.item_akgb_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from item_akgb_order; the result is cast to this type.
     */
    public static ItemAkgbOrderBinding bind(@NonNull View view) {
        return (ItemAkgbOrderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_akgb_order);
    }
}

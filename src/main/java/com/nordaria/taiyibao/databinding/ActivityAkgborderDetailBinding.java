/*
 * Typed handle for activity_akgborder_detail: it exposes the included toolbar as a ToolbarBinding
 * and eight text views for the order's title, code, status, price, time, consignee, consignee
 * address and pay action, each final and given once by the concrete subclass. setViewModel is left
 * to that subclass, which stores the value that getViewModel reads back.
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
 * Data-binding base for {@code layout/activity_akgborder_detail}: one exam-centre order and its pay button.
 */
public abstract class ActivityAkgborderDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding toolbar;

    @NonNull
    public final android.widget.TextView tvOrderTitle;

    @NonNull
    public final android.widget.TextView tvOrderCode;

    @NonNull
    public final android.widget.TextView tvOrderStatus;

    @NonNull
    public final android.widget.TextView tvOrderPrice;

    @NonNull
    public final android.widget.TextView tvOrderTime;

    @NonNull
    public final android.widget.TextView tvConsignee;

    @NonNull
    public final android.widget.TextView tvConsigneeAddress;

    @NonNull
    public final android.widget.TextView tvPay;

    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.AKGBOrderDetailViewModel mViewModel;

    /**
     * The text views arrive in the order of the layout's slots 2 to 9, so a new view must be added
     * here and in the subclass's constructor in the same position.
     */
    protected ActivityAkgborderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding toolbar
        , android.widget.TextView tvOrderTitle
        , android.widget.TextView tvOrderCode
        , android.widget.TextView tvOrderStatus
        , android.widget.TextView tvOrderPrice
        , android.widget.TextView tvOrderTime
        , android.widget.TextView tvConsignee
        , android.widget.TextView tvConsigneeAddress
        , android.widget.TextView tvPay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Makes the toolbar's rebind requests run through this binding, so both are rebound in one
        // pass.
        setContainedBinding(this.toolbar);
        this.tvOrderTitle = tvOrderTitle;
        this.tvOrderCode = tvOrderCode;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderPrice = tvOrderPrice;
        this.tvOrderTime = tvOrderTime;
        this.tvConsignee = tvConsignee;
        this.tvConsigneeAddress = tvConsigneeAddress;
        this.tvPay = tvPay;
    }

    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.AKGBOrderDetailViewModel viewModel);

    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.AKGBOrderDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAkgborderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the view comes back detached and root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivityAkgborderDetailBinding>inflateInternal(inflater, R.layout.activity_akgborder_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAkgborderDetailBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_akgborder_detail and casts the result to
        // this type.
        return (ActivityAkgborderDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_akgborder_detail);
    }
}

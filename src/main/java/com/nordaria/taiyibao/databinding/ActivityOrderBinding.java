/*
 * Declares the binding for the order list screen: an included no-permission binding, an included
 * toolbar binding, the order RecyclerView, the SwipeRefreshLayout srl and a vm variable of type
 * MyOrderViewModel. The constructor stores the four views that the generated subclass supplies
 * from its mapped slots. Each public inflate and bind without a component argument delegates to a
 * deprecated overload with the default component. That overload calls inflateInternal or bind for
 * the activity_order layout.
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
 * Data-binding base for the order list.
 */
public abstract class ActivityOrderBinding extends ViewDataBinding {

    @NonNull
    public final com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding layoutOrder;

    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding myOrderToolbar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOrderList;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl;

    /**
     * Assigned only through the abstract setVm. getVm returns it as stored and gives null before
     * the first call.
     */
    @Bindable
    protected com.nordaria.taiyibao.personal.order.MyOrderViewModel mVm;

    protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding layoutOrder
        , com.nordaria.taiyibao.databinding.ToolbarBinding myOrderToolbar
        , androidx.recyclerview.widget.RecyclerView rvOrderList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl
        ) {
        // Stores the views in parameter order. The subclass links the two includes as contained
        // bindings after this returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOrder = layoutOrder;
        this.myOrderToolbar = myOrderToolbar;
        this.rvOrderList = rvOrderList;
        this.srl = srl;
    }

    public abstract void setVm(@Nullable com.nordaria.taiyibao.personal.order.MyOrderViewModel vm);

    @Nullable
    public com.nordaria.taiyibao.personal.order.MyOrderViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards, so a single overload reaches inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root supplies only layout parameters and the inflated view
        // stays detached.
        return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, through the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false for attachToRoot means no parent layout parameters are applied.
        return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
    }

    public static ActivityOrderBinding bind(@NonNull View view) {
        // Forwards to the component overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated activity_order view and casts the result to this type.
        return (ActivityOrderBinding) ViewDataBinding.bind(component, view, R.layout.activity_order);
    }
}

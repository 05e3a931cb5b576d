/*
 * Gives the service-hotline footer layout its typed text view and the static ways to get a binding
 * for it. The inflate overloads build the view tree from R.layout.item_foot_service_hotline and
 * bind it, while bind wraps a view that already exists. The overloads without a component fill in
 * DataBindingUtil's default component, so every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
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
 * Data-binding base for the service-hotline footer on the home page.
 */
public abstract class ItemFootServiceHotlineBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvServiceHotline;

    /**
     * The field count goes straight to ViewDataBinding; the subclass passes 0 since it observes no
     * fields.
     */
    protected ItemFootServiceHotlineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvServiceHotline
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvServiceHotline = tvServiceHotline;
    }

    @NonNull
    public static ItemFootServiceHotlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFootServiceHotlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFootServiceHotlineBinding>inflateInternal(inflater, R.layout.item_foot_service_hotline, root, attachToRoot, component);
    }

    /**
     * This path inflates with no parent, so the root is neither attached nor given parent layout
     * params.
     */
    @NonNull
    public static ItemFootServiceHotlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFootServiceHotlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFootServiceHotlineBinding>inflateInternal(inflater, R.layout.item_foot_service_hotline, null, false, component);
    }

    public static ItemFootServiceHotlineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFootServiceHotlineBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind chooses the binding class from the layout id, so view must be the
        // root of this layout for the cast to hold.
        return (ItemFootServiceHotlineBinding) ViewDataBinding.bind(component, view, R.layout.item_foot_service_hotline);
    }
}

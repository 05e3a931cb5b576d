/*
 * Gives the list-footer layout its typed text view and the static ways to get a binding for it.
 * Each inflate overload builds the tree from R.layout.item_footer_view, and bind wraps a view that
 * is already inflated. The overloads without a component fill in DataBindingUtil's default
 * component, so every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
 * Data-binding base for a list footer row.
 */
public abstract class ItemFooterViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvFooter;

    protected ItemFooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvFooter
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFooter = tvFooter;
    }

    /**
     * With a parent given, the inflated root gets that parent's layout params even when
     * attachToRoot is false.
     */
    @NonNull
    public static ItemFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFooterViewBinding>inflateInternal(inflater, R.layout.item_footer_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFooterViewBinding>inflateInternal(inflater, R.layout.item_footer_view, null, false, component);
    }

    public static ItemFooterViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFooterViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of this footer layout, because the binding
        // class is chosen by layout id.
        return (ItemFooterViewBinding) ViewDataBinding.bind(component, view, R.layout.item_footer_view);
    }
}

/*
 * Holds the image and text view of the item_no_data row and offers static ways to inflate or bind
 * it. There is no bindable variable, so the views are reached only through the two public fields.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones, which call ViewDataBinding with the item_no_data layout id.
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
 * Data-binding base for the empty-list row.
 */
public abstract class ItemNoDataBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivNoData;

    @NonNull
    public final android.widget.TextView tvNoData;

    /**
     * Stores the image and text views handed in by the implementing binding after it maps the
     * layout.
     */
    protected ItemNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivNoData
        , android.widget.TextView tvNoData
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNoData = ivNoData;
        this.tvNoData = tvNoData;
    }

    @NonNull
    public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNoDataBinding>inflateInternal(inflater, R.layout.item_no_data, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller attaches the returned root itself.
        return ViewDataBinding.<ItemNoDataBinding>inflateInternal(inflater, R.layout.item_no_data, null, false, component);
    }

    public static ItemNoDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNoDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from item_no_data.
        return (ItemNoDataBinding) ViewDataBinding.bind(component, view, R.layout.item_no_data);
    }
}

/*
 * Declares the image and text views of the item_overseas row, the Overseas entry they show, and
 * static factories that create the binding. setOverseas is implemented by the subclass, which
 * flags and rebinds, while getOverseas just returns the stored entry. Overloads without a
 * component take DataBindingUtil's default component and forward to the deprecated ones, which
 * call ViewDataBinding with the item_overseas layout id.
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
 * Data-binding base for an overseas-medicine row.
 */
public abstract class ItemOverseasBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivOverseas;

    @NonNull
    public final android.widget.TextView tvOverseas;

    /**
     * Null until setOverseas is called. The subclass reads it once per binding pass.
     */
    @Bindable
    protected com.nordaria.taiyibao.model.OverseasInfo.Overseas mOverseas;

    /**
     * Receives the views in slot order from the implementing binding and stores them.
     */
    protected ItemOverseasBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivOverseas
        , android.widget.TextView tvOverseas
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOverseas = ivOverseas;
        this.tvOverseas = tvOverseas;
    }

    public abstract void setOverseas(@Nullable com.nordaria.taiyibao.model.OverseasInfo.Overseas overseas);

    @Nullable
    public com.nordaria.taiyibao.model.OverseasInfo.Overseas getOverseas() {
        return mOverseas;
    }

    @NonNull
    public static ItemOverseasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot only matters when root is non-null; with a parent and true, the inflated
        // root is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOverseasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOverseasBinding>inflateInternal(inflater, R.layout.item_overseas, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOverseasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOverseasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent and not attached, so the caller adds the root to a container.
        return ViewDataBinding.<ItemOverseasBinding>inflateInternal(inflater, R.layout.item_overseas, null, false, component);
    }

    public static ItemOverseasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOverseasBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_overseas.
        return (ItemOverseasBinding) ViewDataBinding.bind(component, view, R.layout.item_overseas);
    }
}

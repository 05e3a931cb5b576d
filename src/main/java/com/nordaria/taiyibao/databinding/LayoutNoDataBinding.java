/*
 * Declares the image, the text and the show variable of the layout_no_data layout, and the static
 * calls that inflate it or bind a view already inflated. The concrete subclass does the binding
 * work: setShow must store the value and schedule a rebind, and getShow reads the stored value
 * back.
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
 * Data-binding base for the empty-list panel, shown while show is true.
 */
public abstract class LayoutNoDataBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivNoData;

    @NonNull
    public final android.widget.TextView tvNoData;

    /**
     * Holds the last value passed to setShow; null is allowed.
     */
    @Bindable
    protected java.lang.Boolean mShow;

    protected LayoutNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivNoData
        , android.widget.TextView tvNoData
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNoData = ivNoData;
        this.tvNoData = tvNoData;
    }

    /**
     * Implementations must also mark the binding dirty, or the panel's visibility will not change.
     */
    public abstract void setShow(@Nullable java.lang.Boolean show);

    @Nullable
    public java.lang.Boolean getShow() {
        return mShow;
    }

    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.layout_no_data under root and returns its binding;
        // with attachToRoot false the view is not added to root.
        return ViewDataBinding.<LayoutNoDataBinding>inflateInternal(inflater, R.layout.layout_no_data, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the view is inflated detached, and the caller must add it somewhere.
        return ViewDataBinding.<LayoutNoDataBinding>inflateInternal(inflater, R.layout.layout_no_data, null, false, component);
    }

    /**
     * Expects a view inflated from layout_no_data; the layout id selects which binding class is
     * created for it.
     */
    public static LayoutNoDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNoDataBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutNoDataBinding) ViewDataBinding.bind(component, view, R.layout.layout_no_data);
    }
}

/*
 * Declares the image and describe text of the layout_no_permission layout, its describe and isShow
 * variables, and the static calls that inflate the layout or bind an existing view. The concrete
 * subclass applies the variables: each setter must store its value in mDescribe or mIsShow and
 * schedule a rebind. The getters return those stored values.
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
 * Data-binding base for the "no permission" panel: an image and the describe text, shown while isShow is true.
 */
public abstract class LayoutNoPermissionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivNoData;

    @NonNull
    public final android.widget.TextView tvDescribe;

    /**
     * Text shown in tvDescribe; may be null.
     */
    @Bindable
    protected java.lang.String mDescribe;

    /**
     * Switch for the panel's visibility; null is allowed, and the Impl reads it as false.
     */
    @Bindable
    protected java.lang.Boolean mIsShow;

    protected LayoutNoPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivNoData
        , android.widget.TextView tvDescribe
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNoData = ivNoData;
        this.tvDescribe = tvDescribe;
    }

    /**
     * Abstract so that the subclass can set its own dirty bit whenever the text changes.
     */
    public abstract void setDescribe(@Nullable java.lang.String describe);

    @Nullable
    public java.lang.String getDescribe() {
        return mDescribe;
    }

    /**
     * Abstract for the same reason as setDescribe: the subclass marks the visibility as dirty.
     */
    public abstract void setIsShow(@Nullable java.lang.Boolean isShow);

    @Nullable
    public java.lang.Boolean getIsShow() {
        return mIsShow;
    }

    @NonNull
    public static LayoutNoPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Every overload ends in inflateInternal with R.layout.layout_no_permission and the
        // default component unless one is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutNoPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root, adding the view to it only when attachToRoot is true.
        return ViewDataBinding.<LayoutNoPermissionBinding>inflateInternal(inflater, R.layout.layout_no_permission, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutNoPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the view is inflated detached, and the caller must add it somewhere.
        return ViewDataBinding.<LayoutNoPermissionBinding>inflateInternal(inflater, R.layout.layout_no_permission, null, false, component);
    }

    public static LayoutNoPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNoPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from layout_no_permission; the layout id selects the binding class.
        return (LayoutNoPermissionBinding) ViewDataBinding.bind(component, view, R.layout.layout_no_permission);
    }
}

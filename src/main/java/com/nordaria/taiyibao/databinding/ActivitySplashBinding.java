/*
 * Declares the splash layout's data-binding contract: an ImageView, a TextView and a bindable
 * SplashViewModel, with setVm left to the concrete subclass. Every static inflate and bind method
 * resolves the same layout resource through ViewDataBinding and casts the result to this type.
 * Each uses the default binding component unless one is passed in.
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

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivSplash;

    @NonNull
    public final android.widget.TextView tvPassClient;

    @Bindable
    protected com.nordaria.taiyibao.home.splash.SplashViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSplash
        , android.widget.TextView tvPassClient
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSplash = ivSplash;
        this.tvPassClient = tvPassClient;
    }

    public abstract void setVm(@Nullable com.nordaria.taiyibao.home.splash.SplashViewModel vm);

    @Nullable
    public com.nordaria.taiyibao.home.splash.SplashViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component, which the app may have set
        // globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and creates the binding registered for it,
        // so the cast holds only for this layout.
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, 2131492957, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, 2131492957, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets the library choose the binding class that matches it.
        return (ActivitySplashBinding) ViewDataBinding.bind(component, view, 2131492957);
    }
}

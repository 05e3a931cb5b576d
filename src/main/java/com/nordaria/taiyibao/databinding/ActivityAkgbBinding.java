/*
 * Declares the typed handle for the activity_akgb layout: static inflate and bind both go through
 * the default binding component and return the concrete subclass, which assigns mViewModel through
 * the abstract setViewModel; callers read it back with getViewModel.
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
 * Data-binding base for {@code layout/activity_akgb}: the exam-centre screen, which binds no view.
 */
public abstract class ActivityAkgbBinding extends ViewDataBinding {
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.AKGBViewModel mViewModel;

    /**
     * The local field count goes on to ViewDataBinding, which sizes its table of observed fields
     * from it; the subclass passes 0.
     */
    protected ActivityAkgbBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.AKGBViewModel viewModel);

    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.AKGBViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAkgbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view comes back
        // detached.
        return ViewDataBinding.<ActivityAkgbBinding>inflateInternal(inflater, R.layout.activity_akgb, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAkgbBinding bind(@NonNull View view) {
        return (ActivityAkgbBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_akgb);
    }
}

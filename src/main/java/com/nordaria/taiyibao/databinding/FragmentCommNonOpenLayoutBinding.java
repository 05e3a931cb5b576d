/*
 * Declares the fields of the non-open page layout, an included toolbar and a TextView, plus a
 * bindable CommNonOpenViewModel slot named mVm, together with static inflate and bind helpers; a
 * subclass implements setVm.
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
 * Data-binding base for the "not open yet" page.
 */
public abstract class FragmentCommNonOpenLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding commonNoOpenToolbar;

    @NonNull
    public final android.widget.TextView tvNonOpen;

    @Bindable
    protected com.nordaria.taiyibao.insure.tpa.CommNonOpenViewModel mVm;

    /**
     * The toolbar is not registered as a contained binding here; the subclass does that after
     * super returns.
     */
    protected FragmentCommNonOpenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding commonNoOpenToolbar
        , android.widget.TextView tvNonOpen
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonNoOpenToolbar = commonNoOpenToolbar;
        this.tvNonOpen = tvNonOpen;
    }

    public abstract void setVm(@Nullable com.nordaria.taiyibao.insure.tpa.CommNonOpenViewModel vm);

    @Nullable
    public com.nordaria.taiyibao.insure.tpa.CommNonOpenViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentCommNonOpenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommNonOpenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommNonOpenLayoutBinding>inflateInternal(inflater, R.layout.fragment_comm_non_open_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCommNonOpenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommNonOpenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the root view comes back without container layout
        // parameters.
        return ViewDataBinding.<FragmentCommNonOpenLayoutBinding>inflateInternal(inflater, R.layout.fragment_comm_non_open_layout, null, false, component);
    }

    public static FragmentCommNonOpenLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommNonOpenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_comm_non_open_layout; the result is cast to this
        // type.
        return (FragmentCommNonOpenLayoutBinding) ViewDataBinding.bind(component, view, R.layout.fragment_comm_non_open_layout);
    }
}

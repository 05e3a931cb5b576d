/*
 * Declares an abstract data binding for a layout with two ImageViews and a TextView, plus one
 * bindable StoreMapBottomViewModel variable. Every static inflate and bind overload goes through
 * ViewDataBinding with the same layout id and uses the default binding component when none is
 * given. The concrete object returned is the one the data binding library registers for that
 * layout. setVm is abstract, so storing the view model falls to a subclass, while getVm just
 * returns the field.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.home.inquiry.StoreMapBottomViewModel;

public abstract class LayoutMapStoreBottomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btBottomCancel;
    @NonNull
    public final TextView btBottomGoThere;
    @NonNull
    public final ImageView ivStoreIcon;
    @Bindable
    protected StoreMapBottomViewModel mVm;
    protected LayoutMapStoreBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btBottomCancel, TextView btBottomGoThere, ImageView ivStoreIcon) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btBottomCancel = btBottomCancel;
        this.btBottomGoThere = btBottomGoThere;
        this.ivStoreIcon = ivStoreIcon;
    }
    public abstract void setVm(@Nullable StoreMapBottomViewModel vm);
    @Nullable
    public StoreMapBottomViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static LayoutMapStoreBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMapStoreBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMapStoreBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and binds it, and the cast fails if the binding
        // registered for this layout is not of this type.
        return (LayoutMapStoreBottomBinding)ViewDataBinding.inflateInternal(inflater, 2131493240, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LayoutMapStoreBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutMapStoreBottomBinding)ViewDataBinding.inflateInternal(inflater, 2131493240, null, false, component);
    }
    public static LayoutMapStoreBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMapStoreBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind expects view to be the root of this layout, and the bound result is
        // cast to this type.
        return (LayoutMapStoreBottomBinding)ViewDataBinding.bind(component, view, 2131493240);
    }
}

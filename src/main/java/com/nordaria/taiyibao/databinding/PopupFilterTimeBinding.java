/*
 * Holds typed references to the time filter popup's content layout, list and mask view. It also
 * holds a bindable PopupFilterTimeViewModel that subclasses receive through setModel. Instances
 * come from inflate, which builds the views from popup_filter_time, or from bind, which wraps
 * views already inflated from it. ViewDataBinding selects the concrete class in both cases.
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
 * Data-binding base for {@code layout/popup_filter_time}.
 */
public abstract class PopupFilterTimeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View maskView;
    /**
     * getModel returns this field as it stands, so it is null until a concrete setModel stores a
     * value.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.itemViewModel.PopupFilterTimeViewModel mModel;
    /**
     * The three views are stored in the order they are passed. The root and component go to
     * ViewDataBinding.
     */
    protected PopupFilterTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View maskView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.maskView = maskView;
    }
    public abstract void setModel(@Nullable com.nordaria.taiyibao.viewModel.itemViewModel.PopupFilterTimeViewModel model);
    @Nullable
    public com.nordaria.taiyibao.viewModel.itemViewModel.PopupFilterTimeViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static PopupFilterTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass a null root and false to get a detached view that the caller attaches later.
        return ViewDataBinding.<PopupFilterTimeBinding>inflateInternal(inflater, R.layout.popup_filter_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupFilterTimeBinding bind(@NonNull View view) {
        // The cast relies on the view having been inflated from popup_filter_time.
        return (PopupFilterTimeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popup_filter_time);
    }
}

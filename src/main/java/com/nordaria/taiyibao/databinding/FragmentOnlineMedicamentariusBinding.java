/*
 * Declares the binding type for fragment_online_medicamentarius. It holds a title bar, a list with
 * its swipe-refresh container, the binding of an included no-permission layout and a bindable
 * OnlineMedicamentariusViewModel. Subclasses implement setVm, and getVm returns whatever mVm last
 * held. The plain inflate and bind forms fetch the default component from DataBindingUtil and
 * forward to deprecated overloads that take the component explicitly.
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
 * Data-binding base for the online-pharmacy list.
 */
public abstract class FragmentOnlineMedicamentariusBinding extends ViewDataBinding {

    /**
     * Holds the binding of the included no-permission layout, not a plain view.
     */
    @NonNull
    public final com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding layoutShopOnline;

    @NonNull
    public final android.widget.TextView onlineTitleBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    @Bindable
    protected com.nordaria.taiyibao.home.online.OnlineMedicamentariusViewModel mVm;

    /**
     * The parameter order here fixes how the subclass passes its slots; the title bar is second
     * here, so the subclass passes slot 4 second.
     */
    protected FragmentOnlineMedicamentariusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding layoutShopOnline
        , android.widget.TextView onlineTitleBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutShopOnline = layoutShopOnline;
        this.onlineTitleBar = onlineTitleBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Abstract so that the generated subclass can mark its own dirty bit when the view model
     * changes.
     */
    public abstract void setVm(@Nullable com.nordaria.taiyibao.home.online.OnlineMedicamentariusViewModel vm);

    @Nullable
    public com.nordaria.taiyibao.home.online.OnlineMedicamentariusViewModel getVm() {
        // Null until setVm has stored a view model, since mVm starts null.
        return mVm;
    }

    @NonNull
    public static FragmentOnlineMedicamentariusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Every inflate path ends in inflateInternal with the fragment_online_medicamentarius
        // layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnlineMedicamentariusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the new view stays unattached and root only supplies layout
        // parameters.
        return ViewDataBinding.<FragmentOnlineMedicamentariusBinding>inflateInternal(inflater, R.layout.fragment_online_medicamentarius, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOnlineMedicamentariusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnlineMedicamentariusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOnlineMedicamentariusBinding>inflateInternal(inflater, R.layout.fragment_online_medicamentarius, null, false, component);
    }

    public static FragmentOnlineMedicamentariusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnlineMedicamentariusBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of this layout.
        return (FragmentOnlineMedicamentariusBinding) ViewDataBinding.bind(component, view, R.layout.fragment_online_medicamentarius);
    }
}

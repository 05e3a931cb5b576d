/*
 * Holds public references to a layout's pull-to-refresh container and its list, plus included
 * toolbar and no-permission bindings and a bindable view model slot. A subclass passes the mapped
 * views through the constructor and implements setViewModel.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.viewModel.activityViewModel.OverseasViewModel;

public abstract class ActivityOverseasBinding extends ViewDataBinding {

    @NonNull
    public final LayoutNoPermissionBinding noPermissionLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Protected, so only subclasses write it, through setViewModel.
     */
    @Bindable
    protected OverseasViewModel viewModel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected ActivityOverseasBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LayoutNoPermissionBinding noPermissionLayout, ToolbarBinding toolbar, RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);

        this.noPermissionLayout = noPermissionLayout;
        // Registering each include as contained sends its rebind requests through this binding.
        setContainedBinding(this.noPermissionLayout);

        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);

        this.recyclerView = recyclerView;

        this.refreshLayout = refreshLayout;

    }
    /**
     * Implementations decide whether storing the view model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable OverseasViewModel viewModel);

}

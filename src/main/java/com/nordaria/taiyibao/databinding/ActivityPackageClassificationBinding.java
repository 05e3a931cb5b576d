/*
 * Holds public references to a layout's pull-to-refresh container and list, plus included
 * no-permission and toolbar bindings and a bindable view model slot. A subclass passes the mapped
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

import com.nordaria.taiyibao.viewModel.activityViewModel.PackageClassificationViewModel;

public abstract class ActivityPackageClassificationBinding extends ViewDataBinding {

    @NonNull
    public final LayoutNoPermissionBinding noPermissionLayout;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Protected, so only subclasses write it, through setViewModel.
     */
    @Bindable
    protected PackageClassificationViewModel viewModel;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    protected ActivityPackageClassificationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LayoutNoPermissionBinding noPermissionLayout, SwipeRefreshLayout refreshLayout, ToolbarBinding toolbar
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.noPermissionLayout = noPermissionLayout;
        // Registering as contained sends the no-permission include's rebind requests through this
        // binding.
        setContainedBinding(this.noPermissionLayout);

        this.refreshLayout = refreshLayout;

        this.toolbar = toolbar;
        // The toolbar include is registered the same way.
        setContainedBinding(this.toolbar);

        this.recyclerView = recyclerView;

    }
    /**
     * Implementations decide whether storing the view model schedules a rebind.
     */
    public abstract void setViewModel(@Nullable PackageClassificationViewModel viewModel);

}

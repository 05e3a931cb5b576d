/*
 * Declares the list-reports layout's toolbar include, swipe-refresh container and recycler view,
 * plus a bindable view model, and leaves the rebind logic to ActivityListReportsBindingImpl. The
 * toolbar is held as its own binding and registered as a contained child of this one. Inflate and
 * bind let the library pick the concrete class from the layout id through the default component.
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
 * Data-binding base for {@code layout/activity_list_reports}.
 */
public abstract class ActivityListReportsBinding extends ViewDataBinding {
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding toolbarLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Null until setViewModel stores a value. getViewModel returns it unchanged.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.ListReportsViewModel mViewModel;
    protected ActivityListReportsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding toolbarLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        // Registers the toolbar binding as a child, so its rebind requests are routed through this
        // binding. The subclass still forwards invalidateAll, the pending check and the lifecycle
        // owner to it explicitly.
        setContainedBinding(this.toolbarLayout);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * Implemented in the subclass, which also sets a dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.ListReportsViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.ListReportsViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * When attachToRoot is true the inflated root is added to root. Otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityListReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityListReportsBinding>inflateInternal(inflater, R.layout.activity_list_reports, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityListReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityListReportsBinding>inflateInternal(inflater, R.layout.activity_list_reports, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects a view inflated from activity_list_reports. The cast depends on the library mapping
     * that layout id to this binding type.
     */
    public static ActivityListReportsBinding bind(@NonNull View view) {
        return (ActivityListReportsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_list_reports);
    }
}

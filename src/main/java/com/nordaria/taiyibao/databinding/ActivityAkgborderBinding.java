/*
 * Typed handle for activity_akgborder: it exposes the included toolbar as its own ToolbarBinding,
 * plus the refresh layout and the list, all final and set once by the concrete subclass's
 * constructor, and holds the view model that setViewModel stores. inflate and bind both resolve
 * through the default binding component.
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
 * Data-binding base for {@code layout/activity_akgborder}: the exam-centre orders under the toolbar, pulled to load again.
 */
public abstract class ActivityAkgborderBinding extends ViewDataBinding {
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding toolbar;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.AKGBOrderViewModel mViewModel;

    protected ActivityAkgborderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding toolbar
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        // The subclass passes 1 here: one observed slot, used to watch the toolbar binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Makes the toolbar's rebind requests run through this binding, so both are rebound in the
        // same pass.
        setContainedBinding(this.toolbar);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.AKGBOrderViewModel viewModel);

    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.AKGBOrderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAkgborderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the view comes back detached and root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivityAkgborderBinding>inflateInternal(inflater, R.layout.activity_akgborder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAkgborderBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from activity_akgborder.
        return (ActivityAkgborderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_akgborder);
    }
}

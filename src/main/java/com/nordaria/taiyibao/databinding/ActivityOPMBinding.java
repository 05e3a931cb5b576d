/*
 * Holds public references to a layout's frame, content column, web view, progress bar and no-data
 * panel, plus two included bindings and a bindable view model slot. A subclass passes the mapped
 * views through the constructor and implements setViewModel.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.viewModel.activityViewModel.OverseasPurchasingMedicineViewModel;

public abstract class ActivityOPMBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Protected, so it is written only by subclasses through setViewModel.
     */
    @Bindable
    protected OverseasPurchasingMedicineViewModel viewModel;

    @NonNull
    public final LayoutNoPermissionBinding noPermissionLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout noDataLayout;

    @NonNull
    public final WebView webView;

    /**
     * localFieldCount sets how many observable slots the base class keeps for this binding.
     */
    protected ActivityOPMBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayout, LayoutNoPermissionBinding noPermissionLayout, LinearLayout contentLayout
        , ToolbarBinding toolbar, ProgressBar progressBar, RelativeLayout noDataLayout, WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.frameLayout = frameLayout;

        this.noPermissionLayout = noPermissionLayout;
        // Each include is registered as contained, so its rebind requests go through this binding.
        setContainedBinding(this.noPermissionLayout);

        this.contentLayout = contentLayout;

        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);

        this.progressBar = progressBar;

        this.noDataLayout = noDataLayout;

        this.webView = webView;

    }
    /**
     * Implementations decide whether storing the view model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable OverseasPurchasingMedicineViewModel viewModel);

}

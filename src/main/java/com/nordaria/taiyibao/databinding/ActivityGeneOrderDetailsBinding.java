/*
 * Declares the view fields and the view model slot of the gene order details screen as an abstract
 * binding; a concrete subclass does the actual value binding. Callers get an instance through
 * inflate or bind, and both go through ViewDataBinding with the default binding component and this
 * layout id. The constructor stores the views passed in and registers the included toolbar
 * binding. The view model lives in mViewModel: getViewModel reads it here, while writing it is
 * left to the subclass through the abstract setViewModel.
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
 * Data-binding base for {@code layout/activity_gene_order_details}.
 */
public abstract class ActivityGeneOrderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btAction;
    @NonNull
    public final cn.iwgang.countdownview.CountdownView cvPayCountdown;
    @NonNull
    public final cn.iwgang.countdownview.CountdownView cvCancelCountdown;
    @NonNull
    public final android.widget.LinearLayout llCountdown;
    /**
     * Holds the binding object of the included toolbar layout rather than a plain view, and the
     * constructor registers it as a contained binding.
     */
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding includeToolbar;
    @NonNull
    public final android.widget.ImageView ivGeneImage;
    @NonNull
    public final android.widget.RelativeLayout detailSecondRow;
    @NonNull
    public final android.widget.RelativeLayout detailFirstRow;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView tvCancelOrder;
    @NonNull
    public final android.widget.TextView tvDetailSecond;
    @NonNull
    public final android.widget.TextView tvOrderNumber;
    @NonNull
    public final android.widget.TextView tvDetailFirst;
    @NonNull
    public final android.widget.TextView tvTotalPrice;
    @NonNull
    public final android.widget.TextView tvInfoFourth;
    @NonNull
    public final android.widget.TextView tvInfoThird;
    @NonNull
    public final android.widget.TextView tvInfoSecond;
    @NonNull
    public final android.widget.TextView tvInfoFirst;
    @NonNull
    public final android.widget.TextView tvOrderState;
    @NonNull
    public final android.widget.TextView llCallService;
    @NonNull
    public final android.view.View detailDivider;
    @NonNull
    public final android.view.View detailHeader;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderDetailsViewModel mViewModel;
    /**
     * _localFieldCount goes to ViewDataBinding, which uses it to size the table of observables it
     * can watch. Each view argument is stored into the field of the same name.
     */
    protected ActivityGeneOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btAction
        , cn.iwgang.countdownview.CountdownView cvPayCountdown
        , cn.iwgang.countdownview.CountdownView cvCancelCountdown
        , android.widget.LinearLayout llCountdown
        , com.nordaria.taiyibao.databinding.ToolbarBinding includeToolbar
        , android.widget.ImageView ivGeneImage
        , android.widget.RelativeLayout detailSecondRow
        , android.widget.RelativeLayout detailFirstRow
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.TextView tvCancelOrder
        , android.widget.TextView tvDetailSecond
        , android.widget.TextView tvOrderNumber
        , android.widget.TextView tvDetailFirst
        , android.widget.TextView tvTotalPrice
        , android.widget.TextView tvInfoFourth
        , android.widget.TextView tvInfoThird
        , android.widget.TextView tvInfoSecond
        , android.widget.TextView tvInfoFirst
        , android.widget.TextView tvOrderState
        , android.widget.TextView llCallService
        , android.view.View detailDivider
        , android.view.View detailHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAction = btAction;
        this.cvPayCountdown = cvPayCountdown;
        this.cvCancelCountdown = cvCancelCountdown;
        this.llCountdown = llCountdown;
        this.includeToolbar = includeToolbar;
        // Registered right after the field is set, so the toolbar binding has this binding as its
        // container and routes its rebind requests through it.
        setContainedBinding(this.includeToolbar);
        this.ivGeneImage = ivGeneImage;
        this.detailSecondRow = detailSecondRow;
        this.detailFirstRow = detailFirstRow;
        this.refreshLayout = refreshLayout;
        this.tvCancelOrder = tvCancelOrder;
        this.tvDetailSecond = tvDetailSecond;
        this.tvOrderNumber = tvOrderNumber;
        this.tvDetailFirst = tvDetailFirst;
        this.tvTotalPrice = tvTotalPrice;
        this.tvInfoFourth = tvInfoFourth;
        this.tvInfoThird = tvInfoThird;
        this.tvInfoSecond = tvInfoSecond;
        this.tvInfoFirst = tvInfoFirst;
        this.tvOrderState = tvOrderState;
        this.llCallService = llCallService;
        this.detailDivider = detailDivider;
        this.detailHeader = detailHeader;
    }
    /**
     * Abstract here, so the concrete binding decides how the model is stored and which views
     * refresh. getViewModel only returns whatever mViewModel holds, which may be null.
     */
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderDetailsViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderDetailsViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityGeneOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the only inflate overload for this layout. inflateInternal inflates
        // activity_gene_order_details with the default component and, when attachToRoot is true,
        // attaches the result to root.
        return ViewDataBinding.<ActivityGeneOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_gene_order_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGeneOrderDetailsBinding bind(@NonNull View view) {
        // The cast assumes that the binding ViewDataBinding.bind builds for this layout id is of
        // this type. view is expected to be the root of a layout inflated from it.
        return (ActivityGeneOrderDetailsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_gene_order_details);
    }
}

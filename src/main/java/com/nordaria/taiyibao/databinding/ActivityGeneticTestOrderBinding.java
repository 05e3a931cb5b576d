/*
 * Abstract binding for the genetic test order screen. It exposes two included layout bindings (a
 * toolbar and a no-permission tip), a swipe-refresh container, the order content area with its
 * tabs and pager, and a bindable view model. inflate and bind both create the binding through
 * ViewDataBinding with the default component and this layout id. The constructor registers each
 * included binding next to its field assignment, and storing the model is left to the subclass's
 * setViewModel.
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
 * Data-binding base for {@code layout/activity_genetic_test_order}.
 */
public abstract class ActivityGeneticTestOrderBinding extends ViewDataBinding {
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding includeToolbar;
    /**
     * Binding of the included no-permission layout; like includeToolbar, it is registered as a
     * contained binding.
     */
    @NonNull
    public final com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding tipLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final android.widget.LinearLayout orderContent;
    @NonNull
    public final com.google.android.material.tabs.TabLayout orderTabs;
    @NonNull
    public final androidx.viewpager.widget.ViewPager orderPager;
    /**
     * Null until setViewModel is given a model.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.GeneticTestOrderViewModel mViewModel;
    protected ActivityGeneticTestOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding includeToolbar
        , com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding tipLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , android.widget.LinearLayout orderContent
        , com.google.android.material.tabs.TabLayout orderTabs
        , androidx.viewpager.widget.ViewPager orderPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        setContainedBinding(this.includeToolbar);
        this.tipLayout = tipLayout;
        // Each included binding must be registered so that it treats this binding as its
        // container.
        setContainedBinding(this.tipLayout);
        this.swipeRefresh = swipeRefresh;
        this.orderContent = orderContent;
        this.orderTabs = orderTabs;
        this.orderPager = orderPager;
    }
    /**
     * The concrete subclass stores the model under variable id 11 and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.GeneticTestOrderViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.GeneticTestOrderViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityGeneticTestOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityGeneticTestOrderBinding>inflateInternal(inflater, R.layout.activity_genetic_test_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGeneticTestOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach getRoot() where it is needed.
        return ViewDataBinding.<ActivityGeneticTestOrderBinding>inflateInternal(inflater, R.layout.activity_genetic_test_order, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGeneticTestOrderBinding bind(@NonNull View view) {
        // Casts the binding that ViewDataBinding.bind builds for this layout id.
        return (ActivityGeneticTestOrderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_genetic_test_order);
    }
}

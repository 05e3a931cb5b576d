/*
 * Declares the multiple-accounts layout's toolbar include, account list, and enter and cancel
 * buttons. It also holds a bindable view model, which ActivityMultipleAccountsBindingImpl uses to
 * wire the two buttons. The toolbar binding is registered as a contained child of this one.
 * Inflate and bind go through the library with its default component, which maps the layout id to
 * the concrete binding.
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
 * Data-binding base for {@code layout/activity_multiple_accounts}.
 */
public abstract class ActivityMultipleAccountsBinding extends ViewDataBinding {
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding toolbarLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.Button btLoginEnter;
    @NonNull
    public final android.widget.Button btLoginCancel;
    /**
     * Null until setViewModel stores a value. The subclass reads it when it sets the button
     * listeners.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.MultipleAccountsViewModel mViewModel;
    protected ActivityMultipleAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding toolbarLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Button btLoginEnter
        , android.widget.Button btLoginCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        // Makes the toolbar a child binding, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.toolbarLayout);
        this.recyclerView = recyclerView;
        this.btLoginEnter = btLoginEnter;
        this.btLoginCancel = btLoginCancel;
    }
    /**
     * Implemented in the subclass, which also sets a dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.MultipleAccountsViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.MultipleAccountsViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * When attachToRoot is true the inflated root is added to root. Otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityMultipleAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityMultipleAccountsBinding>inflateInternal(inflater, R.layout.activity_multiple_accounts, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMultipleAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityMultipleAccountsBinding>inflateInternal(inflater, R.layout.activity_multiple_accounts, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * For a view already inflated from activity_multiple_accounts. The cast relies on the library
     * mapping that layout id to this type.
     */
    public static ActivityMultipleAccountsBinding bind(@NonNull View view) {
        return (ActivityMultipleAccountsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_multiple_accounts);
    }
}

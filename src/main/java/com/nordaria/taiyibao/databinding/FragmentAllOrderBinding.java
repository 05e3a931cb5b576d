/*
 * Declares the fields that the order list layout exposes, a RecyclerView and a SwipeRefreshLayout,
 * plus the bindable AllOrderViewModel. Subclasses receive the views through the constructor and
 * must implement setViewModel.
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

import com.nordaria.taiyibao.viewModel.fragmentViewModel.AllOrderViewModel;

public abstract class FragmentAllOrderBinding extends ViewDataBinding {

    @Bindable
    protected AllOrderViewModel mViewModel;
    @NonNull
    public final RecyclerView rvAllOrder;
    @NonNull
    public final SwipeRefreshLayout srlAllOrder;

    protected FragmentAllOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView rvAllOrder, SwipeRefreshLayout srlAllOrder) {
        // _localFieldCount is passed to the base class, which sizes the observer slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAllOrder = rvAllOrder;
        this.srlAllOrder = srlAllOrder;
    }
    public abstract void setViewModel(@Nullable AllOrderViewModel  viewModel);
}

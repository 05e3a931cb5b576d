/*
 * Declares the store-online screen's handles: two included bindings (a no-permission panel and a
 * toolbar), a RecyclerView for the order list, and a bindable view-model slot that the subclass
 * fills.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.viewModel.activityViewModel.StoreOnlineViewModel;

public abstract class ActivityStoreOnlineBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNoPermissionBinding layoutNoPermission;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  protected StoreOnlineViewModel viewModel;

  protected ActivityStoreOnlineBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LayoutNoPermissionBinding layoutNoPermission, RecyclerView orderList, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoPermission = layoutNoPermission;
    // Each include is registered as contained right after it is stored, so its rebind requests are
    // forwarded to this binding; the RecyclerView is a plain view and needs no registration.
    setContainedBinding(this.layoutNoPermission);
    this.orderList = orderList;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  public abstract void setViewModel(@Nullable StoreOnlineViewModel viewModel);
}

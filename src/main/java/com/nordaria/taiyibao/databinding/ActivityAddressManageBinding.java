/*
 * Abstract base for the address-management layout binding. It holds the included toolbar, the
 * list, the refresh layout, the add button and the bindable vm. Its static inflate and bind
 * methods resolve R.layout.activity_address_manage through ViewDataBinding, which returns the
 * concrete implementation. setVm is left abstract so that the implementation can mark its dirty
 * state and request a rebind.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.personal.address.AddressManageViewModel;

public abstract class ActivityAddressManageBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding addressManagerToolbar;

  @NonNull
  public final RecyclerView rvMyAddress;

  @NonNull
  public final SwipeRefreshLayout srlMyAddress;

  @NonNull
  public final TextView tvMyAddressAdd;

  /**
   * Written by the implementation's setVm and read by getVm; it is null until a view model is set.
   */
  @Bindable
  protected AddressManageViewModel mVm;

  protected ActivityAddressManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding addressManagerToolbar, RecyclerView rvMyAddress,
      SwipeRefreshLayout srlMyAddress, TextView tvMyAddressAdd) {
    // _localFieldCount sizes the parent's table of observed fields; the implementation passes 1,
    // for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressManagerToolbar = addressManagerToolbar;
    this.rvMyAddress = rvMyAddress;
    this.srlMyAddress = srlMyAddress;
    this.tvMyAddressAdd = tvMyAddressAdd;
  }

  public abstract void setVm(@Nullable AddressManageViewModel vm);

  @Nullable
  public AddressManageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; the generic type parameter
    // casts the result.
    return ViewDataBinding.<ActivityAddressManageBinding>inflateInternal(inflater, R.layout.activity_address_manage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false inflates the view on its own, without layout params
    // from a container.
    return ViewDataBinding.<ActivityAddressManageBinding>inflateInternal(inflater, R.layout.activity_address_manage, null, false, component);
  }

  public static ActivityAddressManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout, looked up by its layout id, and
    // casts the result to this type.
    return (ActivityAddressManageBinding)bind(component, view, R.layout.activity_address_manage);
  }
}

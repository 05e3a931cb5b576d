/*
 * Abstract data-binding class for the address list layout. It holds a toolbar, a refreshable
 * RecyclerView, an add-address text and a bindable AddressPresenter variable. setVm is abstract,
 * so instances come from ViewDataBinding's inflateInternal and bind, which choose the concrete
 * class for R.layout.activity_address. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated variants.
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
import com.nordaria.taiyibao.personal.address.AddressPresenter;

@SuppressWarnings("ALL")
public abstract class ActivityAddressBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding addressToolbar;

  @NonNull
  public final RecyclerView rvMyAddress;

  @NonNull
  public final SwipeRefreshLayout srlMyAddress;

  @NonNull
  public final TextView tvMyAddressAdd;

  /**
   * Presenter bound into the layout. getVm returns null until setVm stores one.
   */
  @Bindable
  protected AddressPresenter mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields it tracks.
   */
  protected ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding addressToolbar, RecyclerView rvMyAddress, SwipeRefreshLayout srlMyAddress,
      TextView tvMyAddressAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressToolbar = addressToolbar;
    this.rvMyAddress = rvMyAddress;
    this.srlMyAddress = srlMyAddress;
    this.tvMyAddressAdd = tvMyAddressAdd;
  }

  public abstract void setVm(@Nullable AddressPresenter vm);

  @Nullable
  public AddressPresenter getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overload below does the actual
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step. attachToRoot has the same meaning as in
    // LayoutInflater.
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is never attached.
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, component);
  }

  @Deprecated
  public static ActivityAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against activity_address and casts the result to this type.
    return (ActivityAddressBinding)bind(component, view, R.layout.activity_address);
  }
}

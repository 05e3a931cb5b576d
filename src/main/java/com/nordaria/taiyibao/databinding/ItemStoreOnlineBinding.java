/*
 * Declares the data-binding holder for the item_store_online layout, with one bindable variable,
 * bean, of type PartnerOrderInfo.PartnerOrderListBean. Every inflate and bind overload funnels
 * into ViewDataBinding's inflateInternal or bind with that layout id, and the returned object is
 * the subclass ViewDataBinding creates for the layout. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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
import com.nordaria.taiyibao.model.PartnerOrderInfo;

public abstract class ItemStoreOnlineBinding extends ViewDataBinding {
  @Bindable
  protected PartnerOrderInfo.PartnerOrderListBean mBean;

  protected ItemStoreOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which stores the value and requests a rebind; null is accepted.
   */
  public abstract void setBean(@Nullable PartnerOrderInfo.PartnerOrderListBean bean);

  @Nullable
  public PartnerOrderInfo.PartnerOrderListBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemStoreOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreOnlineBinding>inflateInternal(inflater, R.layout.item_store_online, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemStoreOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreOnlineBinding>inflateInternal(inflater, R.layout.item_store_online, null, false, component);
  }

  public static ItemStoreOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here matching the layout the view was inflated from.
    return (ItemStoreOnlineBinding)bind(component, view, R.layout.item_store_online);
  }
}

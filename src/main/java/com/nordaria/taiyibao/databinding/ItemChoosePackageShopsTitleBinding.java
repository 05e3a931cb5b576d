/*
 * Declares the abstract data-binding type for the item_choose_package_shops_title layout, which
 * exposes no child views or variables beyond its root. The non-deprecated inflate and bind
 * factories each delegate to a deprecated overload and pass DataBindingUtil's default component.
 * Those overloads hand the layout resource to ViewDataBinding's inflateInternal or bind, which
 * create the concrete binding.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

public abstract class ItemChoosePackageShopsTitleBinding extends ViewDataBinding {
  protected ItemChoosePackageShopsTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count is forwarded unchanged; the concrete subclass passes zero because it
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemChoosePackageShopsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any component registered with DataBindingUtil applies to this
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChoosePackageShopsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChoosePackageShopsTitleBinding bind(@NonNull View view) {
    // The view is expected to be the root of item_choose_package_shops_title, because the overload
    // below casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoosePackageShopsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChoosePackageShopsTitleBinding>inflateInternal(inflater, R.layout.item_choose_package_shops_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChoosePackageShopsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is created with no parent-supplied layout params and
    // is left unattached.
    return ViewDataBinding.<ItemChoosePackageShopsTitleBinding>inflateInternal(inflater, R.layout.item_choose_package_shops_title, null, false, component);
  }

  @Deprecated
  public static ItemChoosePackageShopsTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemChoosePackageShopsTitleBinding)bind(component, view, R.layout.item_choose_package_shops_title);
  }
}

/*
 * Declares the typed fields for the popup_inquire_store_location layout, a TabLayout and a
 * ViewPager, on top of the data-binding base class. Every static factory ends in
 * ViewDataBinding.inflateInternal or the base bind with this layout id. The overloads without a
 * component argument fill in DataBindingUtil's default component, and the deprecated overloads
 * take it explicitly. The class is abstract, so instances come back from those base calls, not
 * from a constructor here.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nordaria.taiyibao.R;

public abstract class PopupInquireStoreLocationBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLocation;

  @NonNull
  public final ViewPager vpLocation;

  /**
   * _localFieldCount is passed straight to the base class, which sizes its tracking of observable
   * fields from it.
   */
  protected PopupInquireStoreLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLocation, ViewPager vpLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLocation = tabLocation;
    this.vpLocation = vpLocation;
  }

  @NonNull
  public static PopupInquireStoreLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupInquireStoreLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PopupInquireStoreLocationBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component; the view must come from
    // popup_inquire_store_location, since the layout id is what the base call binds against.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupInquireStoreLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupInquireStoreLocationBinding>inflateInternal(inflater, R.layout.popup_inquire_store_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupInquireStoreLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupInquireStoreLocationBinding>inflateInternal(inflater, R.layout.popup_inquire_store_location, null, false, component);
  }

  @Deprecated
  public static PopupInquireStoreLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast to this type.
    return (PopupInquireStoreLocationBinding)bind(component, view, R.layout.popup_inquire_store_location);
  }
}

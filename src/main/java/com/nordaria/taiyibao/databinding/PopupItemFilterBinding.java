/*
 * Declares the data-binding fields of the popup_item_filter layout, a dismiss view and a
 * RecyclerView. The overloads without a component use DataBindingUtil's default component, and the
 * deprecated overloads take it explicitly. Every path ends in ViewDataBinding.inflateInternal or
 * the base bind with this layout id, which return the instance since this class is abstract.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;

public abstract class PopupItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final View popupFilterDismissView;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * The two views come in already resolved and are stored unchanged in their final fields.
   */
  protected PopupItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View popupFilterDismissView, RecyclerView rvItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupFilterDismissView = popupFilterDismissView;
    this.rvItems = rvItems;
  }

  @NonNull
  public static PopupItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PopupItemFilterBinding bind(@NonNull View view) {
    // Binds a view already inflated from popup_item_filter, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupItemFilterBinding>inflateInternal(inflater, R.layout.popup_item_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without parent or attaching, with the caller's component.
    return ViewDataBinding.<PopupItemFilterBinding>inflateInternal(inflater, R.layout.popup_item_filter, null, false, component);
  }

  @Deprecated
  public static PopupItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast narrows it to this type.
    return (PopupItemFilterBinding)bind(component, view, R.layout.popup_item_filter);
  }
}

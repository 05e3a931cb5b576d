/*
 * Declares the data-binding type for the item_edit_address_content layout, exposing the tvItem
 * TextView and a bindable String content. Callers set content through the abstract setContent,
 * which the concrete subclass implements to store mContent and schedule a rebind; getContent
 * returns the stored value. The public inflate and bind factories forward to deprecated overloads
 * with DataBindingUtil's default component. Those overloads pass the layout resource to
 * ViewDataBinding's inflateInternal or bind.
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

import com.nordaria.taiyibao.R;

public abstract class ItemEditAddressContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItem;

  @Bindable
  protected String mContent;

  protected ItemEditAddressContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    // Returns null until setContent has stored a value.
    return mContent;
  }

  @NonNull
  public static ItemEditAddressContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditAddressContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEditAddressContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditAddressContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditAddressContentBinding>inflateInternal(inflater, R.layout.item_edit_address_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEditAddressContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEditAddressContentBinding>inflateInternal(inflater, R.layout.item_edit_address_content, null, false, component);
  }

  @Deprecated
  public static ItemEditAddressContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_edit_address_content.
    return (ItemEditAddressContentBinding)bind(component, view, R.layout.item_edit_address_content);
  }
}

/*
 * Binds the item_pop layout to one text view and a nullable String item through data binding.
 * Every static factory ends in ViewDataBinding's inflateInternal or bind with R.layout.item_pop,
 * after the short overloads fill in DataBindingUtil's default component. The concrete subclass
 * implements setItem, keeps the value in mItem and writes it into tvContent when bindings are
 * executed.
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

public abstract class ItemPopBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * Holds the last value passed to setItem and is null until then; getItem returns it as stored.
   */
  @Bindable
  protected String mItem;

  protected ItemPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  /**
   * The implementation stores the value in mItem and marks it dirty, so tvContent is updated on
   * the next binding pass rather than right away.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the four-argument overload, which
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopBinding>inflateInternal(inflater, R.layout.item_pop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPopBinding>inflateInternal(inflater, R.layout.item_pop, null, false, component);
  }

  @Deprecated
  public static ItemPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for item_pop is this type, so the view must have been
    // inflated from that layout.
    return (ItemPopBinding)bind(component, view, R.layout.item_pop);
  }
}

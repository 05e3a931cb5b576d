/*
 * Declares the typed fields of the item_choose_map layout, an icon ImageView and a name TextView,
 * and holds a bindable ApplicationInfo that feeds both. A subclass implements setInfo to store the
 * value and schedule a rebind. getInfo reads the stored field back. The inflate and bind factories
 * resolve instances through ViewDataBinding using this layout id, and use the default
 * DataBindingUtil component when none is given.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.ApplicationInfo;

public abstract class ItemChooseMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMapIcon;

  @NonNull
  public final TextView tvMapName;

  /**
   * Written by the subclass in setInfo and read when bindings run; it stays null until a value is
   * set.
   */
  @Bindable
  protected ApplicationInfo mInfo;

  protected ItemChooseMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMapIcon, TextView tvMapName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMapIcon = ivMapIcon;
    this.tvMapName = tvMapName;
  }

  /**
   * Implementations must store the value and flag it dirty so that the icon and label update on
   * the next rebind.
   */
  public abstract void setInfo(@Nullable ApplicationInfo info);

  @Nullable
  public ApplicationInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemChooseMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates unattached, so the caller adds the root to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemChooseMapBinding>inflateInternal(inflater, R.layout.item_choose_map, null, false, bindingComponent);
  }

  @NonNull
  public static ItemChooseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Creates the subclass registered for item_choose_map and casts it to this type.
    return ViewDataBinding.<ItemChooseMapBinding>inflateInternal(inflater, R.layout.item_choose_map, root, attachToRoot, bindingComponent);
  }

  public static ItemChooseMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseMapBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The binding returned is cast to this type, so the view must come from the item_choose_map
    // layout.
    return (ItemChooseMapBinding)bind(bindingComponent, view, R.layout.item_choose_map);
  }
}

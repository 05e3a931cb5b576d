/*
 * Declares the typed view fields for the item_child_grid_add_view layout: a LinearLayout container
 * and an upload-photo TextView. The static factories build instances through ViewDataBinding.
 * inflateInternal and bind choose the concrete binding for this layout id, and the result is cast
 * to this type. Overloads without a component argument use the default component from
 * DataBindingUtil, then delegate to the deprecated overloads that take one.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

public abstract class ItemChildGridAddViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItemChildGridAddViewContainer;

  @NonNull
  public final TextView tvUploadPhotoText;

  /**
   * _localFieldCount goes to the superclass and sets how many observable fields it tracks; the
   * subclass passes 0.
   */
  protected ItemChildGridAddViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItemChildGridAddViewContainer, TextView tvUploadPhotoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemChildGridAddViewContainer = llItemChildGridAddViewContainer;
    this.tvUploadPhotoText = tvUploadPhotoText;
  }

  @NonNull
  public static ItemChildGridAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Reuses the two-argument form with the global default component, so this path and the
    // explicit one behave alike.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildGridAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and no attachment, so the caller must add the root to a hierarchy
    // itself.
    return ViewDataBinding.<ItemChildGridAddViewBinding>inflateInternal(inflater, R.layout.item_child_grid_add_view, null, false, bindingComponent);
  }

  @NonNull
  public static ItemChildGridAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildGridAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemChildGridAddViewBinding>inflateInternal(inflater, R.layout.item_child_grid_add_view, root, attachToRoot, bindingComponent);
  }

  public static ItemChildGridAddViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildGridAddViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the binding registered for this layout id being a subclass of this type.
    return (ItemChildGridAddViewBinding)bind(bindingComponent, view, R.layout.item_child_grid_add_view);
  }
}

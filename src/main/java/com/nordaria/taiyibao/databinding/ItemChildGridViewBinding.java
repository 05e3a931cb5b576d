/*
 * Declares the typed views of the item_child_grid_view layout: a reupload row, a grid image, a
 * delete image and a label. These are filled in by a concrete subclass through the protected
 * constructor. The static inflate and bind methods turn to ViewDataBinding with this layout id.
 * The overloads without a component use DataBindingUtil's default and forward to the deprecated
 * ones.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

public abstract class ItemChildGridViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemTpaChildGridReupload;

  @NonNull
  public final ImageView ivGrid;

  @NonNull
  public final ImageView ivImageDelete;

  @NonNull
  public final TextView tvGrid;

  /**
   * The parameters arrive in field order rather than slot order; the subclass maps slots 3, 1, 2
   * and 4 onto them.
   */
  protected ItemChildGridViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemTpaChildGridReupload, ImageView ivGrid, ImageView ivImageDelete,
      TextView tvGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTpaChildGridReupload = itemTpaChildGridReupload;
    this.ivGrid = ivGrid;
    this.ivImageDelete = ivImageDelete;
    this.tvGrid = tvGrid;
  }

  @NonNull
  public static ItemChildGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, so both inflate routes go through inflateInternal in
    // the same way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and nothing is attached, so layout params from the layout root are not
    // resolved against a parent here.
    return ViewDataBinding.<ItemChildGridViewBinding>inflateInternal(inflater, R.layout.item_child_grid_view, null, false, bindingComponent);
  }

  @NonNull
  public static ItemChildGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflater adds the view to root, so root must not be null in that
    // case.
    return ViewDataBinding.<ItemChildGridViewBinding>inflateInternal(inflater, R.layout.item_child_grid_view, root, attachToRoot, bindingComponent);
  }

  public static ItemChildGridViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildGridViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The returned binding is cast to this type; a view from another layout would give a binding
    // of a different class.
    return (ItemChildGridViewBinding)bind(bindingComponent, view, R.layout.item_child_grid_view);
  }
}

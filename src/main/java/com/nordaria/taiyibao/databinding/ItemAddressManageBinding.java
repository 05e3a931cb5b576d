/*
 * Declares the data-binding contract for the item_address_manage layout. The layout exposes a
 * checkbox, the item container and two text views, and binds them against one bindable
 * ItemAddressManageViewModel. The concrete subclass implements setVm to store the view model and
 * push its values into the views. All inflate and bind overloads resolve through ViewDataBinding
 * with R.layout.item_address_manage, using the default component unless one is passed. The public
 * view fields are fixed at construction, so callers can attach listeners to them directly.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.personal.address.ItemAddressManageViewModel;

public abstract class ItemAddressManageBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from views located by the binding machinery. These references
   * remain final for the life of the binding.
   */
  @NonNull
  public final AppCompatCheckBox cbMyAddressIsDefault;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvMyAddressChange;

  @NonNull
  public final TextView tvMyAddressDelete;

  /**
   * Read back by getVm and written by the subclass's setVm. It is null until a view model is set.
   */
  @Bindable
  protected ItemAddressManageViewModel mVm;

  protected ItemAddressManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbMyAddressIsDefault, LinearLayout llItem, TextView tvMyAddressChange,
      TextView tvMyAddressDelete) {
    // The superclass sets up tracking for _localFieldCount observable fields before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbMyAddressIsDefault = cbMyAddressIsDefault;
    this.llItem = llItem;
    this.tvMyAddressChange = tvMyAddressChange;
    this.tvMyAddressDelete = tvMyAddressDelete;
  }

  /**
   * Implementations are expected to accept null, matching the annotation. The view values then
   * follow from the null view model on the next binding pass.
   */
  public abstract void setVm(@Nullable ItemAddressManageViewModel vm);

  @Nullable
  public ItemAddressManageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAddressManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_address_manage through ViewDataBinding, which creates the matching binding.
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemAddressManageBinding>inflateInternal(inflater, R.layout.item_address_manage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddressManageBinding>inflateInternal(inflater, R.layout.item_address_manage, null, false, component);
  }

  @Deprecated
  public static ItemAddressManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from item_address_manage. bind matches the binding
    // class by layout ID.
    return (ItemAddressManageBinding)bind(component, view, R.layout.item_address_manage);
  }
}

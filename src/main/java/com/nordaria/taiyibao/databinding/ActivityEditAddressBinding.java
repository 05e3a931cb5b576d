/*
 * Declares the view fields, the bindable view-model slot and the factory methods for the
 * edit-address layout. The layout holds an included toolbar, three EditText inputs for detail,
 * name and telephone, an area TextView and a save TextView. Every inflate and bind overload passes
 * R.layout.activity_edit_address to ViewDataBinding's helpers, substituting DataBindingUtil's
 * default component when none is given. The model is read by getVm and set only through the
 * abstract setVm, which is left to a subclass.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.personal.address.EditAddressViewModel;

public abstract class ActivityEditAddressBinding extends ViewDataBinding {
  /**
   * Protected so a subclass's setVm can write it; null until a model is set.
   */
  @Bindable
  protected EditAddressViewModel mVm;

  /**
   * Binding of the included toolbar layout rather than a plain View, so the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final ToolbarBinding editAddressToolbar;

  @NonNull
  public final EditText etAddAddressDetail;

  @NonNull
  public final EditText etAddAddressName;

  @NonNull
  public final EditText etAddAddressTel;

  @NonNull
  public final TextView tvAddAddressArea;

  @NonNull
  public final TextView tvEditAddressSave;

  /**
   * Receives views that a subclass has already located; _localFieldCount goes unchanged to the
   * base class, which tracks that many observable fields.
   */
  protected ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding editAddressToolbar, EditText etAddAddressDetail, EditText etAddAddressName,
      EditText etAddAddressTel, TextView tvAddAddressArea, TextView tvEditAddressSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAddressToolbar = editAddressToolbar;
    this.etAddAddressDetail = etAddAddressDetail;
    this.etAddAddressName = etAddAddressName;
    this.etAddAddressTel = etAddAddressTel;
    this.tvAddAddressArea = tvAddAddressArea;
    this.tvEditAddressSave = tvEditAddressSave;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attachment leaves placing the returned root to the caller.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, null, false, component);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, as LayoutInflater does.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, root, attachToRoot, component);
  }

  public static ActivityEditAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast narrows it to this layout's type.
    return (ActivityEditAddressBinding)bind(component, view, R.layout.activity_edit_address);
  }

  @Nullable
  public EditAddressViewModel getVm() {
    // Returns null until a model has been set.
    return mVm;
  }

  /**
   * Each implementation decides whether setting the model also marks bindings dirty.
   */
  public abstract void setVm(@Nullable EditAddressViewModel vm);
}

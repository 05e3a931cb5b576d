/*
 * Exposes the four edit fields of the item_reset_pwd_with_user layout through a data binding with
 * no declared variables. Callers reach it through the inflate or bind factories. Each factory
 * passes this layout's id to ViewDataBinding and returns the concrete subclass, which fills the
 * final fields from the views found in the layout.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

public abstract class ItemResetPwdWithUserBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIdCode;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etNewPwdSecond;

  @NonNull
  public final EditText etUserName;

  /**
   * The four views arrive already located; the superclass only stores them, and _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected ItemResetPwdWithUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etIdCode, EditText etNewPwd, EditText etNewPwdSecond,
      EditText etUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdCode = etIdCode;
    this.etNewPwd = etNewPwd;
    this.etNewPwdSecond = etNewPwdSecond;
    this.etUserName = etUserName;
  }

  @NonNull
  public static ItemResetPwdWithUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemResetPwdWithUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemResetPwdWithUserBinding bind(@NonNull View view) {
    // Expects a view inflated from item_reset_pwd_with_user, since the component overload casts
    // the binding found for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResetPwdWithUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_reset_pwd_with_user and returns its binding.
    return ViewDataBinding.<ItemResetPwdWithUserBinding>inflateInternal(inflater, R.layout.item_reset_pwd_with_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemResetPwdWithUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemResetPwdWithUserBinding>inflateInternal(inflater, R.layout.item_reset_pwd_with_user, null, false, component);
  }

  @Deprecated
  public static ItemResetPwdWithUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemResetPwdWithUserBinding)bind(component, view, R.layout.item_reset_pwd_with_user);
  }
}

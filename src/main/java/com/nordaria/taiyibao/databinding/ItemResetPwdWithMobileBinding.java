/*
 * Exposes the send control and the four edit fields of the item_reset_pwd_with_mobile layout
 * through a data binding that declares no variables. The static factories either inflate the
 * layout or bind a view that already exists. Each one reaches ViewDataBinding with this layout's
 * id, and the short overloads supply DataBindingUtil's default component. The object returned is
 * the concrete subclass, whose constructor fills the five final fields.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

public abstract class ItemResetPwdWithMobileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btSendMsg;

  @NonNull
  public final EditText etCapture;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etNewPwdSecond;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the concrete subclass passes 0, since
   * nothing here is observed.
   */
  protected ItemResetPwdWithMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btSendMsg, EditText etCapture, EditText etMobile,
      EditText etNewPwd, EditText etNewPwdSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSendMsg = btSendMsg;
    this.etCapture = etCapture;
    this.etMobile = etMobile;
    this.etNewPwd = etNewPwd;
    this.etNewPwdSecond = etNewPwdSecond;
  }

  @NonNull
  public static ItemResetPwdWithMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates; with attachToRoot true the new view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemResetPwdWithMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemResetPwdWithMobileBinding bind(@NonNull View view) {
    // The view must come from item_reset_pwd_with_mobile, because the two-argument overload casts
    // whatever binding is found for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResetPwdWithMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_reset_pwd_with_mobile and returns the binding created
    // for it.
    return ViewDataBinding.<ItemResetPwdWithMobileBinding>inflateInternal(inflater, R.layout.item_reset_pwd_with_mobile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemResetPwdWithMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemResetPwdWithMobileBinding>inflateInternal(inflater, R.layout.item_reset_pwd_with_mobile, null, false, component);
  }

  @Deprecated
  public static ItemResetPwdWithMobileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemResetPwdWithMobileBinding)bind(component, view, R.layout.item_reset_pwd_with_mobile);
  }
}

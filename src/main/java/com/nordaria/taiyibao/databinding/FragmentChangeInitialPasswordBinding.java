/*
 * Abstract binding for the change-initial-password layout. It exposes the next text view, the
 * included toolbar binding and three password edit texts as final fields, and holds the bindable
 * ChangeInitialPasswordFragment in mVm. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_change_initial_password, and uses
 * DataBindingUtil's default component when the caller passes none. A concrete subclass supplies
 * setVm and decides how the fragment reaches the views.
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
import com.nordaria.taiyibao.login.activate.ChangeInitialPasswordFragment;

public abstract class FragmentChangeInitialPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeInitPwdNextTv;

  @NonNull
  public final ToolbarBinding changeInitPwdToolbar;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etInitialPassword;

  @NonNull
  public final EditText etNewPassword;

  /**
   * Null until setVm is called, and getVm returns it unchanged, so callers must expect null.
   */
  @Bindable
  protected ChangeInitialPasswordFragment mVm;

  /**
   * The subclass passes the views in already resolved, and _localFieldCount tells the base class
   * how many observable slots to track.
   */
  protected FragmentChangeInitialPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeInitPwdNextTv, ToolbarBinding changeInitPwdToolbar,
      EditText etConfirmPassword, EditText etInitialPassword, EditText etNewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeInitPwdNextTv = changeInitPwdNextTv;
    this.changeInitPwdToolbar = changeInitPwdToolbar;
    this.etConfirmPassword = etConfirmPassword;
    this.etInitialPassword = etInitialPassword;
    this.etNewPassword = etNewPassword;
  }

  public abstract void setVm(@Nullable ChangeInitialPasswordFragment vm);

  @Nullable
  public ChangeInitialPasswordFragment getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentChangeInitialPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so every plain inflate call
    // shares one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangeInitialPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeInitialPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new root view is not
    // added to it.
    return ViewDataBinding.<FragmentChangeInitialPasswordBinding>inflateInternal(inflater, R.layout.fragment_change_initial_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChangeInitialPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout parameters and stays detached.
    return ViewDataBinding.<FragmentChangeInitialPasswordBinding>inflateInternal(inflater, R.layout.fragment_change_initial_password, null, false, component);
  }

  public static FragmentChangeInitialPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeInitialPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_change_initial_password layout.
    return (FragmentChangeInitialPasswordBinding)bind(component, view, R.layout.fragment_change_initial_password);
  }
}

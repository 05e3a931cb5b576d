/*
 * Declares the data-binding contract for the password reset layout: a TabLayout and ViewPager, two
 * included toolbars, a success panel with its title, a plain View named center, and one bindable
 * view model. The static inflate and bind methods hand R.layout.activity_reset_pwd to the
 * data-binding library, which supplies the concrete subclass. That subclass implements setVm,
 * while getVm returns the stored field.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.login.ResetPwdViewModel;

public abstract class ActivityResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final View center;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final ToolbarBinding resetPwdToolbar;

  @NonNull
  public final ToolbarBinding secondToolbar;

  @NonNull
  public final TabLayout tabResetPwd;

  @NonNull
  public final TextView tvSuccessTitle;

  @NonNull
  public final ViewPager vpResetPwd;

  @Bindable
  protected ResetPwdViewModel mVm;

  /**
   * Arguments arrive in the order the subclass passes them from its binding slots; swapping two of
   * the same type, such as the two toolbars, would still compile but bind the wrong views.
   */
  protected ActivityResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View center, LinearLayout llSuccess, ToolbarBinding resetPwdToolbar,
      ToolbarBinding secondToolbar, TabLayout tabResetPwd, TextView tvSuccessTitle,
      ViewPager vpResetPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.llSuccess = llSuccess;
    this.resetPwdToolbar = resetPwdToolbar;
    this.secondToolbar = secondToolbar;
    this.tabResetPwd = tabResetPwd;
    this.tvSuccessTitle = tvSuccessTitle;
    this.vpResetPwd = vpResetPwd;
  }

  public abstract void setVm(@Nullable ResetPwdViewModel vm);

  @Nullable
  public ResetPwdViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component from DataBindingUtil, as every overload without
    // a component argument does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false gives a detached root that has no container layout
    // params.
    return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, null, false, component);
  }

  public static ActivityResetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_reset_pwd for the cast to this type to hold.
    return (ActivityResetPwdBinding)bind(component, view, R.layout.activity_reset_pwd);
  }
}

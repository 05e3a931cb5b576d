/*
 * Declares the typed view holder for a layout with three password inputs (old, new and verify), a
 * FrameLayout and a LinearLayout container, plus two nested bindings for a toolbar and a
 * no-permission panel, all exposed as public final fields. The view model in use is kept in mVm
 * and read back through getVm. Every static inflate and bind factory ends in ViewDataBinding with
 * one shared layout constant and returns a concrete subclass. setVm is abstract, so that subclass
 * decides how a new view model is observed and rebound.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.personal.setting.RevisePswViewModel;

public abstract class ActivityRevisePwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final EditText etVerifyPwd;

  @NonNull
  public final FrameLayout flRevise;

  @NonNull
  public final LayoutNoPermissionBinding layoutRevise;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final ToolbarBinding revisePswToolbar;

  /**
   * Set by the subclass's setVm. It is null before any view model is set and after setVm(null).
   */
  @Bindable
  protected RevisePswViewModel mVm;

  /**
   * The subclass calls this after mapping the inflated tree. _localFieldCount is the number of
   * observed slots the base class allocates, which is 3 in the subclass below.
   */
  protected ActivityRevisePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNewPwd, EditText etOldPwd, EditText etVerifyPwd, FrameLayout flRevise,
      LayoutNoPermissionBinding layoutRevise, LinearLayout llPwd, ToolbarBinding revisePswToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.etVerifyPwd = etVerifyPwd;
    this.flRevise = flRevise;
    this.layoutRevise = layoutRevise;
    this.llPwd = llPwd;
    this.revisePswToolbar = revisePswToolbar;
  }

  public abstract void setVm(@Nullable RevisePswViewModel vm);

  @Nullable
  public RevisePswViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. As with LayoutInflater, attachToRoot true with a non-null
   * root adds the new tree to root.
   */
  @NonNull
  public static ActivityRevisePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRevisePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate and bind paths use this same constant, so the paths must keep it identical.
    return ViewDataBinding.<ActivityRevisePwdBinding>inflateInternal(inflater, 2131492950, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRevisePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRevisePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ActivityRevisePwdBinding>inflateInternal(inflater, 2131492950, null, false, component);
  }

  public static ActivityRevisePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRevisePwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating one. The cast assumes the view
    // came from this same layout.
    return (ActivityRevisePwdBinding)bind(component, view, 2131492950);
  }
}

/*
 * Declares the typed view holder for a layout with a commit Button, phone-number and code
 * EditTexts, two TextViews and a nested toolbar binding, all exposed as public final fields. The
 * bound view model is kept in mVm and read back through getVm. The static inflate and bind
 * factories all end in ViewDataBinding with one shared layout constant and return a concrete
 * subclass. setVm is abstract, so the subclass chooses how a view model is observed and when views
 * are rebound.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.personal.setting.ReviseTelViewModel;

public abstract class ActivityReviseTelBinding extends ViewDataBinding {
  @NonNull
  public final Button btCommit;

  @NonNull
  public final EditText etAuthcode;

  @NonNull
  public final EditText etTelNum;

  @NonNull
  public final ToolbarBinding reviseTelToolbar;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvVoiceVerification;

  /**
   * Holds the value last passed to setVm. It is null until a view model is set.
   */
  @Bindable
  protected ReviseTelViewModel mVm;

  /**
   * The subclass calls this once it has mapped the view tree. _localFieldCount sizes the observed
   * slots, which is 2 in the subclass below.
   */
  protected ActivityReviseTelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCommit, EditText etAuthcode, EditText etTelNum, ToolbarBinding reviseTelToolbar,
      TextView tvSendMsg, TextView tvVoiceVerification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommit = btCommit;
    this.etAuthcode = etAuthcode;
    this.etTelNum = etTelNum;
    this.reviseTelToolbar = reviseTelToolbar;
    this.tvSendMsg = tvSendMsg;
    this.tvVoiceVerification = tvVoiceVerification;
  }

  public abstract void setVm(@Nullable ReviseTelViewModel vm);

  @Nullable
  public ReviseTelViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. If root is given and attachToRoot is true, the new tree is
   * added to root.
   */
  @NonNull
  public static ActivityReviseTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReviseTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This constant is shared by every inflate and bind overload, so all of them must use the same
    // value.
    return ViewDataBinding.<ActivityReviseTelBinding>inflateInternal(inflater, 2131492951, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReviseTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReviseTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container, so nothing is attached and root layout params go
    // unresolved.
    return ViewDataBinding.<ActivityReviseTelBinding>inflateInternal(inflater, 2131492951, null, false, component);
  }

  public static ActivityReviseTelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReviseTelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated. The cast expects the view to come from this same
    // layout.
    return (ActivityReviseTelBinding)bind(component, view, 2131492951);
  }
}

/*
 * Declares the abstract binding for the online medical screen, holding a FrameLayout container and
 * the included toolbar binding with no bindable variable. Each inflate and bind overload routes
 * into the data-binding base with the same layout id and differs only in parent, attach flag and
 * component.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOnlineMedicalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout activityOnlineMedicalContainer;

  @NonNull
  public final ToolbarBinding activityOnlineMedicalToolbar;

  /**
   * Stores the two views as given; _localFieldCount is passed through for the fields a subclass
   * observes.
   */
  protected ActivityOnlineMedicalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout activityOnlineMedicalContainer,
      ToolbarBinding activityOnlineMedicalToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityOnlineMedicalContainer = activityOnlineMedicalContainer;
    this.activityOnlineMedicalToolbar = activityOnlineMedicalToolbar;
  }

  @NonNull
  public static ActivityOnlineMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnlineMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding made for it, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActivityOnlineMedicalBinding>inflateInternal(inflater, 2131492937, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnlineMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root carries no parent layout params.
    return ViewDataBinding.<ActivityOnlineMedicalBinding>inflateInternal(inflater, 2131492937, null, false, component);
  }

  public static ActivityOnlineMedicalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineMedicalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout; component may be null.
    return (ActivityOnlineMedicalBinding)bind(component, view, 2131492937);
  }
}

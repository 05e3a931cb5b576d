/*
 * Abstract binding for the mall layout, exposing its FrameLayout container and the included
 * toolbar binding as final fields set once by the constructor. The static bind and inflate methods
 * all pass through ViewDataBinding.bind or inflateInternal with the activity_mall layout. The
 * overloads that take no component supply DataBindingUtil's default component.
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

import com.nordaria.taiyibao.R;

public abstract class ActivityMallBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout activityMallContainer;

  @NonNull
  public final ToolbarBinding activityMallToolbar;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; ActivityMallBindingImpl
   * passes 1, for the toolbar.
   */
  protected ActivityMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activityMallContainer, ToolbarBinding activityMallToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMallContainer = activityMallContainer;
    this.activityMallToolbar = activityMallToolbar;
  }

  public static ActivityMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMallBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding class registered for activity_mall, so the cast
    // holds only for a view of that layout.
    return (ActivityMallBinding)ViewDataBinding.bind(component, view, R.layout.activity_mall);
  }

  @Deprecated
  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and gets no layout
    // params from a parent.
    return (ActivityMallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mall, null, false, component);
  }
}

/*
 * Declares the typed view holder for a layout with a RecyclerView, a FrameLayout, a
 * SwipeRefreshLayout and a nested toolbar binding, all exposed as public final fields. The bound
 * SelectCityViewModel is kept in mVm and read back through getVm. The static inflate and bind
 * factories all pass one shared layout constant to ViewDataBinding and return a concrete subclass.
 * setVm is abstract, so the subclass decides how a view model is observed and rebound.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.home.city.SelectCityViewModel;

public abstract class ActivitySelectCityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final FrameLayout selectCityFl;

  @NonNull
  public final ToolbarBinding selectCityToolbar;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * Holds the view model the subclass's setVm stores. It reads as null until one is set.
   */
  @Bindable
  protected SelectCityViewModel mVm;

  /**
   * A concrete subclass calls this after mapping the inflated views. _localFieldCount sets how
   * many objects the base class can observe.
   */
  protected ActivitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCity, FrameLayout selectCityFl, ToolbarBinding selectCityToolbar,
      SwipeRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCity = rvCity;
    this.selectCityFl = selectCityFl;
    this.selectCityToolbar = selectCityToolbar;
    this.srlRefresh = srlRefresh;
  }

  public abstract void setVm(@Nullable SelectCityViewModel vm);

  @Nullable
  public SelectCityViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates with the default binding component. A non-null root together with attachToRoot true
   * adds the inflated tree to root.
   */
  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind overload passes this same constant, so they have to stay in step.
    return ViewDataBinding.<ActivitySelectCityBinding>inflateInternal(inflater, 2131492952, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is not attached and the root's layout params are not
    // resolved against a container.
    return ViewDataBinding.<ActivitySelectCityBinding>inflateInternal(inflater, 2131492952, null, false, component);
  }

  /**
   * Use this for a view that is already inflated. It binds the view through the default component.
   */
  public static ActivitySelectCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for the existing view. The cast assumes the view was
    // inflated from this layout.
    return (ActivitySelectCityBinding)bind(component, view, 2131492952);
  }
}

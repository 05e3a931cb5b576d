/*
 * Declares the weather screen's handles, two included bindings and a WebView, plus a bindable
 * view-model slot, for a subclass that supplies them from its mapped views.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.viewModel.activityViewModel.WeatherViewModel;

public abstract class ActivityWeatherBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNoPermissionBinding layoutNoPermission;

  @NonNull
  public final WebView weatherWebView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Written only by the subclass setter; no code here reads it.
   */
  @Bindable
  protected WeatherViewModel viewModel;

  protected ActivityWeatherBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LayoutNoPermissionBinding layoutNoPermission, WebView weatherWebView, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoPermission = layoutNoPermission;
    // Registering each include as contained sends its rebind requests through this binding; the
    // WebView is stored as a plain view.
    setContainedBinding(this.layoutNoPermission);
    this.weatherWebView = weatherWebView;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  public abstract void setViewModel(@Nullable WeatherViewModel viewModel);
}

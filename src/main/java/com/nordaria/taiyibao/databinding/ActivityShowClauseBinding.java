/*
 * Holds the clause screen's view handles, a toolbar include and a WebView, plus two bindable
 * slots, a view model and a text string, which the concrete subclass fills.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.viewModel.activityViewModel.ShowClauseViewModel;

public abstract class ActivityShowClauseBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView clauseWebView;

  @Bindable
  protected ShowClauseViewModel viewModel;

  @Bindable
  protected String clauseText;

  protected ActivityShowClauseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, WebView clauseWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Registering the toolbar as contained makes this binding its parent, so the toolbar's rebind
    // requests are routed through this binding.
    setContainedBinding(this.toolbar);
    this.clauseWebView = clauseWebView;
  }

  public abstract void setViewModel(@Nullable ShowClauseViewModel viewModel);
}

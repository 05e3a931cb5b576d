/*
 * Declares the privacy policy screen binding: public handles to a WebView, a progress bar and an
 * included toolbar binding, all filled in by a subclass; no bindable variable is declared.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarBinding toolbar;

  protected ActivityPrivacyPolicyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, WebView webView, ProgressBar progressBar, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    // Routes rebind requests from the toolbar through this binding.
    setContainedBinding(this.toolbar);
  }
}

/*
 * Declares the package details screen binding: public handles to a WebView, price and order-now
 * text views, a gene-pack linear layout and an included toolbar binding, plus a bindable view
 * model whose setter subclasses supply. The constructor stores views the subclass has already
 * located.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.viewModel.activityViewModel.PackageDetailsViewModel;

public abstract class ActivityPackageDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout genePackLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView orderNowText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final WebView detailsWebView;

  /**
   * Protected so that only subclasses write it directly; setViewModel is the public way in.
   */
  @Bindable
  protected PackageDetailsViewModel viewModel;

  protected ActivityPackageDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout genePackLayout, ToolbarBinding toolbar,
      TextView orderNowText, TextView priceText, WebView detailsWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genePackLayout = genePackLayout;
    this.toolbar = toolbar;
    // Makes this binding the toolbar's container, so a rebind that the toolbar requests is
    // scheduled through this binding.
    setContainedBinding(this.toolbar);
    this.orderNowText = orderNowText;
    this.priceText = priceText;
    this.detailsWebView = detailsWebView;
  }

  public abstract void setViewModel(@Nullable PackageDetailsViewModel viewModel);
}

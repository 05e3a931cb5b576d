/*
 * Declares the record screen binding: public handles to an included toolbar and no-permission
 * layout, a filter row, a swipe-refresh layout, a recycler view, and two frame-layout buttons with
 * two text views, plus a bindable MyRecordViewModel set through the abstract setter. The
 * constructor stores views the subclass already located and ties both included bindings to this
 * one.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.viewModel.activityViewModel.MyRecordViewModel;

public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNoPermissionBinding layoutNoPermission;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final FrameLayout rightButton;

  /**
   * Protected so that the subclass's setter and its binding pass can replace and read it.
   */
  @Bindable
  protected MyRecordViewModel viewModel;

  protected ActivityRecordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LayoutNoPermissionBinding layoutNoPermission, LinearLayout filterLayout,
      ToolbarBinding toolbar, RecyclerView recordList, SwipeRefreshLayout refreshLayout,
      TextView leftText, TextView rightText, FrameLayout leftButton, FrameLayout rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoPermission = layoutNoPermission;
    // Each include is registered as contained so that its rebind requests go through this binding;
    // one call is needed per include.
    setContainedBinding(this.layoutNoPermission);
    this.filterLayout = filterLayout;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.recordList = recordList;
    this.refreshLayout = refreshLayout;
    this.leftText = leftText;
    this.rightText = rightText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  public abstract void setViewModel(@Nullable MyRecordViewModel viewModel);
}

/*
 * Declares the abstract binding for the insurance screen. It holds final references to a watermark
 * View, the included no-permission and toolbar bindings, a RecyclerView and a SwipeRefreshLayout,
 * plus a bindable view-model slot whose setter a subclass supplies. Every inflate and bind
 * overload funnels into the data-binding base with the same layout id, so the overloads differ
 * only in parent, attach flag and component.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.insure.insurance.MyInsuranceViewModel;

public abstract class ActivityMyInsuranceBinding extends ViewDataBinding {
  @NonNull
  public final View insuranceWatermark;

  @NonNull
  public final LayoutNoPermissionBinding layoutInsurancePermission;

  @NonNull
  public final RecyclerView lvInsurance;

  @NonNull
  public final ToolbarBinding myInsuranceToolbar;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @Bindable
  protected MyInsuranceViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the view
   * references are stored as given.
   */
  protected ActivityMyInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View insuranceWatermark, LayoutNoPermissionBinding layoutInsurancePermission,
      RecyclerView lvInsurance, ToolbarBinding myInsuranceToolbar,
      SwipeRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.insuranceWatermark = insuranceWatermark;
    this.layoutInsurancePermission = layoutInsurancePermission;
    this.lvInsurance = lvInsurance;
    this.myInsuranceToolbar = myInsuranceToolbar;
    this.srlRefresh = srlRefresh;
  }

  public abstract void setVm(@Nullable MyInsuranceViewModel vm);

  /**
   * Returns mVm, which stays null until a subclass setter stores a value.
   */
  @Nullable
  public MyInsuranceViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMyInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityMyInsuranceBinding>inflateInternal(inflater, 2131492933, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyInsuranceBinding>inflateInternal(inflater, 2131492933, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast assumes the view was inflated from this layout id.
   */
  public static ActivityMyInsuranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyInsuranceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyInsuranceBinding)bind(component, view, 2131492933);
  }
}

/*
 * Declares the typed handle for the store detail screen. Its public final fields expose the
 * layout's views, and the included toolbar appears as its own binding. mVm holds the
 * StoreDetailViewModel that the concrete subclass reads when it binds. Every static inflate or
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_store_detail, using DataBindingUtil's default component when none is given.
 * The subclass that comes back does the actual view wiring.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.inquiry.StoreDetailViewModel;

public abstract class ActivityStoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView rlStoreDetailLocation;

  @NonNull
  public final TextView rlStoreDetailTel;

  @NonNull
  public final ToolbarBinding storeDetailToolbar;

  @NonNull
  public final TextView tvStoreDetailSupport;

  @NonNull
  public final View viewProgressWhite;

  @Bindable
  protected StoreDetailViewModel mVm;

  /**
   * Receives views the subclass has already located. _localFieldCount sizes the table of observed
   * objects that ViewDataBinding keeps.
   */
  protected ActivityStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoData, TextView rlStoreDetailLocation, TextView rlStoreDetailTel,
      ToolbarBinding storeDetailToolbar, TextView tvStoreDetailSupport, View viewProgressWhite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoData = ivNoData;
    this.rlStoreDetailLocation = rlStoreDetailLocation;
    this.rlStoreDetailTel = rlStoreDetailTel;
    this.storeDetailToolbar = storeDetailToolbar;
    this.tvStoreDetailSupport = tvStoreDetailSupport;
    this.viewProgressWhite = viewProgressWhite;
  }

  /**
   * The subclass implements this, and it also registers the model for change notices and schedules
   * a rebind.
   */
  public abstract void setVm(@Nullable StoreDetailViewModel vm);

  @Nullable
  public StoreDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding attached to it. With attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityStoreDetailBinding>inflateInternal(inflater, R.layout.activity_store_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreDetailBinding>inflateInternal(inflater, R.layout.activity_store_detail, null, false, component);
  }

  public static ActivityStoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast holds only when the view came from
    // activity_store_detail.
    return (ActivityStoreDetailBinding)bind(component, view, R.layout.activity_store_detail);
  }
}

/*
 * Declares the typed handle for the store map screen. Its public final fields expose the map view,
 * the scrollable bottom panel with its own included binding, and the rlFilter and rlType rows with
 * their text views. They also expose btSearchHere and the included toolbar binding. mVm holds the
 * StoreMapViewModel. The static inflate and bind overloads all resolve to
 * R.layout.activity_store_map, using DataBindingUtil's default component when none is supplied,
 * and the concrete subclass does the view wiring and implements setVm.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.inquiry.StoreMapViewModel;

public abstract class ActivityStoreMapBinding extends ViewDataBinding {
  @NonNull
  public final LayoutMapStoreBottomBinding bottom;

  @NonNull
  public final TextView btSearchHere;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final NestedScrollView mapBottom;

  /**
   * Only the reference is stored here; the class itself calls nothing on the map view.
   */
  @NonNull
  public final MapView mvMapView;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final ToolbarBinding storeMapToolbar;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected StoreMapViewModel mVm;

  /**
   * The subclass passes in views and nested bindings it has already located. _localFieldCount
   * sizes the observation table in ViewDataBinding.
   */
  protected ActivityStoreMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutMapStoreBottomBinding bottom, TextView btSearchHere, LinearLayout llFilter,
      NestedScrollView mapBottom, MapView mvMapView, RelativeLayout rlFilter, RelativeLayout rlType,
      ToolbarBinding storeMapToolbar, TextView tvFilter, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.btSearchHere = btSearchHere;
    this.llFilter = llFilter;
    this.mapBottom = mapBottom;
    this.mvMapView = mvMapView;
    this.rlFilter = rlFilter;
    this.rlType = rlType;
    this.storeMapToolbar = storeMapToolbar;
    this.tvFilter = tvFilter;
    this.tvType = tvType;
  }

  public abstract void setVm(@Nullable StoreMapViewModel vm);

  @Nullable
  public StoreMapViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityStoreMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoreMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_store_map; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityStoreMapBinding>inflateInternal(inflater, R.layout.activity_store_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreMapBinding>inflateInternal(inflater, R.layout.activity_store_map, null, false, component);
  }

  public static ActivityStoreMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_store_map.
    return (ActivityStoreMapBinding)bind(component, view, R.layout.activity_store_map);
  }
}

/*
 * Base data binding for activity_rapid_settlement_claims, holding a FrameLayout, a
 * SwipeRefreshLayout and a RapidSettlementClaimsViewModel variable. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. When the caller
 * supplies no component, DataBindingUtil's default component is used. setVm is left to the
 * subclass, and getVm returns whatever was last stored in mVm, which is null before any call.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.insure.tpa.RapidSettlementClaimsViewModel;

public abstract class ActivityRapidSettlementClaimsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRsc;

  @NonNull
  public final SwipeRefreshLayout srlRsc;

  @Bindable
  protected RapidSettlementClaimsViewModel mVm;

  protected ActivityRapidSettlementClaimsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flRsc, SwipeRefreshLayout srlRsc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRsc = flRsc;
    this.srlRsc = srlRsc;
  }

  public abstract void setVm(@Nullable RapidSettlementClaimsViewModel vm);

  @Nullable
  public RapidSettlementClaimsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRapidSettlementClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRapidSettlementClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, which must then be non-null.
    return ViewDataBinding.<ActivityRapidSettlementClaimsBinding>inflateInternal(inflater, R.layout.activity_rapid_settlement_claims, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRapidSettlementClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRapidSettlementClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false; the caller is responsible for placing the root.
    return ViewDataBinding.<ActivityRapidSettlementClaimsBinding>inflateInternal(inflater, R.layout.activity_rapid_settlement_claims, null, false, component);
  }

  public static ActivityRapidSettlementClaimsBinding bind(@NonNull View view) {
    // Uses the default binding component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRapidSettlementClaimsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime producing a binding for this layout id.
    return (ActivityRapidSettlementClaimsBinding)bind(component, view, R.layout.activity_rapid_settlement_claims);
  }
}

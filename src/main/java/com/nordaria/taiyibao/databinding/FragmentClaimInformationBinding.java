/*
 * Abstract binding for the claim-information layout. It exposes the included actionbar binding, a
 * tip text view, an empty-list text view, a RecyclerView and the SwipeRefreshLayout around it, and
 * holds the bindable ClaimInformationViewModel in mVm. All static inflate and bind overloads reach
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_claim_information, and default
 * the component through DataBindingUtil when none is passed. setVm is left to a concrete subclass.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.insure.tpa.ClaimInformationViewModel;

public abstract class FragmentClaimInformationBinding extends ViewDataBinding {
  @NonNull
  public final CmActionbarCustomViewBinding claimInfoActionbar;

  @NonNull
  public final TextView claimInfoTip;

  @NonNull
  public final TextView claimListEmptyView;

  @NonNull
  public final RecyclerView rvCi;

  @NonNull
  public final SwipeRefreshLayout srlAoeCi;

  /**
   * Null until a subclass's setVm stores a value, and returned directly by getVm.
   */
  @Bindable
  protected ClaimInformationViewModel mVm;

  /**
   * The views are resolved before this call, and _localFieldCount fixes the base class's
   * observable slot count.
   */
  protected FragmentClaimInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CmActionbarCustomViewBinding claimInfoActionbar, TextView claimInfoTip,
      TextView claimListEmptyView, RecyclerView rvCi, SwipeRefreshLayout srlAoeCi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimInfoActionbar = claimInfoActionbar;
    this.claimInfoTip = claimInfoTip;
    this.claimListEmptyView = claimListEmptyView;
    this.rvCi = rvCi;
    this.srlAoeCi = srlAoeCi;
  }

  public abstract void setVm(@Nullable ClaimInformationViewModel vm);

  @Nullable
  public ClaimInformationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentClaimInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClaimInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClaimInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root provides only layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentClaimInformationBinding>inflateInternal(inflater, R.layout.fragment_claim_information, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentClaimInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentClaimInformationBinding>inflateInternal(inflater, R.layout.fragment_claim_information, null, false, component);
  }

  public static FragmentClaimInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClaimInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_claim_information layout.
    return (FragmentClaimInformationBinding)bind(component, view, R.layout.fragment_claim_information);
  }
}

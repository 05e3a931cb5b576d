/*
 * Holds typed references to the views of the rapid-settlement claim detail layout and connects
 * them to a RapidSettlementClaimsDetailViewModel through Android data binding. The static inflate
 * methods create a new view tree from R.layout.activity_rapid_settlement_claims_detail, and the
 * bind methods attach to a tree that already exists. Both paths end in the constructor, which
 * stores each view once in a final field. A concrete subclass supplies setVm, and getVm reads back
 * the mVm field.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.insure.record.RapidSettlementClaimsDetailViewModel;

public abstract class ActivityRapidSettlementClaimsDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRsc;

  /**
   * Typed as a ToolbarBinding rather than a View, so the toolbar's inner views are reached through
   * that nested binding object.
   */
  @NonNull
  public final ToolbarBinding rapidClaimDetailToolbar;

  @NonNull
  public final LayoutRecordDetailContentBinding rapidDetailContent;

  @NonNull
  public final FrameLayout rapidShowPicture;

  @NonNull
  public final RelativeLayout rlContainerRsc;

  @Bindable
  protected RapidSettlementClaimsDetailViewModel mVm;

  protected ActivityRapidSettlementClaimsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flRsc, ToolbarBinding rapidClaimDetailToolbar,
      LayoutRecordDetailContentBinding rapidDetailContent, FrameLayout rapidShowPicture,
      RelativeLayout rlContainerRsc) {
    // The superclass gets the root view and the number of observable local fields it must track
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.flRsc = flRsc;
    this.rapidClaimDetailToolbar = rapidClaimDetailToolbar;
    this.rapidDetailContent = rapidDetailContent;
    this.rapidShowPicture = rapidShowPicture;
    this.rlContainerRsc = rlContainerRsc;
  }

  public abstract void setVm(@Nullable RapidSettlementClaimsDetailViewModel vm);

  @Nullable
  public RapidSettlementClaimsDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRapidSettlementClaimsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one; attachToRoot decides
    // whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRapidSettlementClaimsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRapidSettlementClaimsDetailBinding>inflateInternal(inflater, R.layout.activity_rapid_settlement_claims_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRapidSettlementClaimsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRapidSettlementClaimsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is not attached and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<ActivityRapidSettlementClaimsDetailBinding>inflateInternal(inflater, R.layout.activity_rapid_settlement_claims_detail, null, false, component);
  }

  public static ActivityRapidSettlementClaimsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRapidSettlementClaimsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view already inflated from this layout; the cast holds only if the view really came
    // from activity_rapid_settlement_claims_detail.
    return (ActivityRapidSettlementClaimsDetailBinding)bind(component, view, R.layout.activity_rapid_settlement_claims_detail);
  }
}

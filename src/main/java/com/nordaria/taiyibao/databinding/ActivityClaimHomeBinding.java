/*
 * Declares the view fields and factory methods for the claim-home layout, whose root binds six
 * child views: two frames, a banner, a function container, a logo image and a location label.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_claim_home. The overloads without a component fill in DataBindingUtil's
 * default one. ActivityClaimHomeBindingImpl locates the child views and passes them to the
 * protected constructor, which stores them here.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.youth.banner.Banner;

public abstract class ActivityClaimHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout claimHomeBackIv;

  @NonNull
  public final Banner claimHomeBanner;

  @NonNull
  public final LinearLayout claimHomeFunContainer;

  @NonNull
  public final ImageView claimHomeInsuLogoIv;

  @NonNull
  public final FrameLayout claimHomeLocationFl;

  @NonNull
  public final TextView claimHomeLocationTv;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * ActivityClaimHomeBindingImpl passes 0 because this layout declares no variables.
   */
  protected ActivityClaimHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout claimHomeBackIv, Banner claimHomeBanner, LinearLayout claimHomeFunContainer,
      ImageView claimHomeInsuLogoIv, FrameLayout claimHomeLocationFl,
      TextView claimHomeLocationTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimHomeBackIv = claimHomeBackIv;
    this.claimHomeBanner = claimHomeBanner;
    this.claimHomeFunContainer = claimHomeFunContainer;
    this.claimHomeInsuLogoIv = claimHomeInsuLogoIv;
    this.claimHomeLocationFl = claimHomeLocationFl;
    this.claimHomeLocationTv = claimHomeLocationTv;
  }

  @NonNull
  public static ActivityClaimHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which may be null, as the @Nullable parameter of the
    // next overload allows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClaimHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attachment means the returned binding's root is not in any hierarchy
    // yet; the caller places it.
    return ViewDataBinding.<ActivityClaimHomeBinding>inflateInternal(inflater, R.layout.activity_claim_home, null, false, component);
  }

  @NonNull
  public static ActivityClaimHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClaimHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, just as LayoutInflater does
    // for the same arguments.
    return ViewDataBinding.<ActivityClaimHomeBinding>inflateInternal(inflater, R.layout.activity_claim_home, root, attachToRoot, component);
  }

  public static ActivityClaimHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClaimHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast narrows it to this layout's type.
    return (ActivityClaimHomeBinding)bind(component, view, R.layout.activity_claim_home);
  }
}

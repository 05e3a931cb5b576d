/*
 * Declares the view fields, the bindable view-model slot and the factory methods for the
 * claim-notice layout, which holds an included toolbar, a watermark view and a BaseWebView. Every
 * inflate and bind overload routes to ViewDataBinding's helpers with
 * R.layout.activity_claim_notice. When no component is given, the default component is used. The
 * model is read through getVm and written only through the abstract setVm, which
 * ActivityClaimNoticeBindingImpl implements.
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

import com.nordaria.pkweb.core.BaseWebView;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.insure.record.ClaimNoticeViewModel;

public abstract class ActivityClaimNoticeBinding extends ViewDataBinding {
  @Bindable
  protected ClaimNoticeViewModel mVm;

  /**
   * Binding of the included toolbar layout rather than a plain View; the subclass forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final ToolbarBinding claimNoticeToolbar;

  @NonNull
  public final View claimNoticeWatermark;

  @NonNull
  public final BaseWebView webCn;

  protected ActivityClaimNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding claimNoticeToolbar, View claimNoticeWatermark, BaseWebView webCn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimNoticeToolbar = claimNoticeToolbar;
    this.claimNoticeWatermark = claimNoticeWatermark;
    this.webCn = webCn;
  }

  @NonNull
  public static ActivityClaimNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClaimNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller places the returned root itself.
    return ViewDataBinding.<ActivityClaimNoticeBinding>inflateInternal(inflater, R.layout.activity_claim_notice, null, false, component);
  }

  @NonNull
  public static ActivityClaimNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClaimNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, as LayoutInflater does.
    return ViewDataBinding.<ActivityClaimNoticeBinding>inflateInternal(inflater, R.layout.activity_claim_notice, root, attachToRoot, component);
  }

  public static ActivityClaimNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClaimNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind result to this layout's type.
    return (ActivityClaimNoticeBinding)bind(component, view, R.layout.activity_claim_notice);
  }

  /**
   * Returns null until setVm or setVariable supplies a model.
   */
  @Nullable
  public ClaimNoticeViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable ClaimNoticeViewModel vm);
}

/*
 * Declares the data-binding holder for the activity_version_info layout: ten view references, two
 * of them nested bindings for the included toolbar and no-permission layouts, plus the bindable
 * VersionViewModel in mVm. The class is abstract, and ActivityVersionInfoBindingImpl implements
 * setVm and fills the view fields through the protected constructor. Each inflate or bind overload
 * without a component argument forwards to the variant that takes one, supplying DataBindingUtil's
 * default component.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.personal.setting.VersionViewModel;

public abstract class ActivityVersionInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityVersionCheckTv;

  @NonNull
  public final TextView activityVersionInfoTv;

  @NonNull
  public final FrameLayout flVersionInfo;

  /**
   * Nested binding for an included layout rather than a plain view. Its refresh and lifecycle are
   * driven from the outer binding.
   */
  @NonNull
  public final LayoutNoPermissionBinding layoutVersion;

  @NonNull
  public final TextView privacyInfoTv;

  @NonNull
  public final TextView userAgreementTv;

  @NonNull
  public final ImageView versionLogo;

  @NonNull
  public final TextView versionNameTv;

  @NonNull
  public final TextView versionTel;

  @NonNull
  public final ToolbarBinding versionToolbar;

  /**
   * Returned by getVm. It stays null until the implementing class's setVm stores a model.
   */
  @Bindable
  protected VersionViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register.
   * The view arguments arrive already resolved from the inflated layout.
   */
  protected ActivityVersionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityVersionCheckTv, TextView activityVersionInfoTv, FrameLayout flVersionInfo,
      LayoutNoPermissionBinding layoutVersion, TextView privacyInfoTv, TextView userAgreementTv,
      ImageView versionLogo, TextView versionNameTv, TextView versionTel,
      ToolbarBinding versionToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityVersionCheckTv = activityVersionCheckTv;
    this.activityVersionInfoTv = activityVersionInfoTv;
    this.flVersionInfo = flVersionInfo;
    this.layoutVersion = layoutVersion;
    this.privacyInfoTv = privacyInfoTv;
    this.userAgreementTv = userAgreementTv;
    this.versionLogo = versionLogo;
    this.versionNameTv = versionNameTv;
    this.versionTel = versionTel;
    this.versionToolbar = versionToolbar;
  }

  public abstract void setVm(@Nullable VersionViewModel vm);

  @Nullable
  public VersionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the returned root in a
    // hierarchy itself.
    return ViewDataBinding.<ActivityVersionInfoBinding>inflateInternal(inflater, R.layout.activity_version_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root and attachToRoot are passed through, so attaching is done during inflation rather
    // than afterwards.
    return ViewDataBinding.<ActivityVersionInfoBinding>inflateInternal(inflater, R.layout.activity_version_info, root, attachToRoot, component);
  }

  public static ActivityVersionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVersionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for view, and the cast assumes
    // that binding is of this type.
    return (ActivityVersionInfoBinding)bind(component, view, R.layout.activity_version_info);
  }
}

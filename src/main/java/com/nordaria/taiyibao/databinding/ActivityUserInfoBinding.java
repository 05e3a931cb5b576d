/*
 * Gives typed access to the views of the user info and settings screen and links them to a
 * UserInfoViewModel through Android data binding. Instances come only from the static inflate
 * methods, which build a fresh tree from R.layout.activity_user_info, or from the bind methods,
 * which wrap a tree that already exists. Either way the constructor receives every view and stores
 * it in a final field. The view model is kept in mVm. A concrete subclass sets it through setVm,
 * and getVm reads it back, null until then.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.personal.setting.UserInfoViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogout;

  /**
   * A CircleImageView from the hdodenhof library, not a plain ImageView, so it draws its image
   * clipped to a circle.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlReviseAvatar;

  @NonNull
  public final TextView settingsAboutTv;

  @NonNull
  public final TextView settingsMessageNotifyTv;

  @NonNull
  public final TextView settingsPhoneTv;

  @NonNull
  public final TextView settingsPrivacyManagerTv;

  @NonNull
  public final TextView settingsSafeTv;

  @NonNull
  public final TextView settingsTestTv;

  /**
   * Held as a ToolbarBinding, not a View, so the toolbar's own views are reached through this
   * nested binding.
   */
  @NonNull
  public final ToolbarBinding settingsToolbar;

  @NonNull
  public final TextView settingsUpdatePasswordTv;

  @NonNull
  public final LinearLayout settingsUpdatePhoneLl;

  @NonNull
  public final TextView settingsUserAgreeTv;

  @NonNull
  public final TextView settingsUserCertTv;

  @NonNull
  public final TextView userInfoCollectList;

  @NonNull
  public final TextView userThirdCollectList;

  @Bindable
  protected UserInfoViewModel mVm;

  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogout, CircleImageView ivAvatar, RelativeLayout rlReviseAvatar,
      TextView settingsAboutTv, TextView settingsMessageNotifyTv, TextView settingsPhoneTv,
      TextView settingsPrivacyManagerTv, TextView settingsSafeTv, TextView settingsTestTv,
      ToolbarBinding settingsToolbar, TextView settingsUpdatePasswordTv,
      LinearLayout settingsUpdatePhoneLl, TextView settingsUserAgreeTv,
      TextView settingsUserCertTv, TextView userInfoCollectList, TextView userThirdCollectList) {
    // The superclass must get the root view and the count of observable local fields first. Only
    // then is each view stored, and each stored field stays fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogout = btLogout;
    this.ivAvatar = ivAvatar;
    this.rlReviseAvatar = rlReviseAvatar;
    this.settingsAboutTv = settingsAboutTv;
    this.settingsMessageNotifyTv = settingsMessageNotifyTv;
    this.settingsPhoneTv = settingsPhoneTv;
    this.settingsPrivacyManagerTv = settingsPrivacyManagerTv;
    this.settingsSafeTv = settingsSafeTv;
    this.settingsTestTv = settingsTestTv;
    this.settingsToolbar = settingsToolbar;
    this.settingsUpdatePasswordTv = settingsUpdatePasswordTv;
    this.settingsUpdatePhoneLl = settingsUpdatePhoneLl;
    this.settingsUserAgreeTv = settingsUserAgreeTv;
    this.settingsUserCertTv = settingsUserCertTv;
    this.userInfoCollectList = userInfoCollectList;
    this.userThirdCollectList = userThirdCollectList;
  }

  public abstract void setVm(@Nullable UserInfoViewModel vm);

  @Nullable
  public UserInfoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. With attachToRoot true the inflated view is added to
    // root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and creation of the binding happen together here, so every view field is filled
    // before this returns.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing the
    // returned root view.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from activity_user_info; a view from
    // another layout does not give this binding type.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}

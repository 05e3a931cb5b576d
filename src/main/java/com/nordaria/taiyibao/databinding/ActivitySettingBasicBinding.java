/*
 * Exposes the six TextView rows of a settings layout under a LinearLayout root. Callers either
 * inflate the layout, which funnels into bind, or call bind on an existing view. bind resolves the
 * six ids in sequence, so a failure reports the first missing view. No binding object is created
 * unless all six views are present.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBasicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingBasicThirdCollectList;

  @NonNull
  public final TextView settingBasicUserCollectList;

  @NonNull
  public final TextView settingsBasicAboutTv;

  @NonNull
  public final TextView settingsBasicPrivacyManagerTv;

  @NonNull
  public final TextView settingsBasicSafeTv;

  @NonNull
  public final TextView settingsBasicUserAgreeTv;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivitySettingBasicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingBasicThirdCollectList,
      @NonNull TextView settingBasicUserCollectList, @NonNull TextView settingsBasicAboutTv,
      @NonNull TextView settingsBasicPrivacyManagerTv, @NonNull TextView settingsBasicSafeTv,
      @NonNull TextView settingsBasicUserAgreeTv) {
    this.rootView = rootView;
    this.settingBasicThirdCollectList = settingBasicThirdCollectList;
    this.settingBasicUserCollectList = settingBasicUserCollectList;
    this.settingsBasicAboutTv = settingsBasicAboutTv;
    this.settingsBasicPrivacyManagerTv = settingsBasicPrivacyManagerTv;
    this.settingsBasicSafeTv = settingsBasicSafeTv;
    this.settingsBasicUserAgreeTv = settingsBasicUserAgreeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for a standalone view; same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so LayoutInflater can build layout params from it, even though
    // attachment happens separately below.
    View root = inflater.inflate(2131492954, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBasicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if the third id is absent, id still holds it when
    // the block breaks, so the message names that view and the remaining three are never searched.
    missingId: {
      id = 2131297927;
      TextView settingBasicThirdCollectList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingBasicThirdCollectList == null) {
        break missingId;
      }

      id = 2131297928;
      TextView settingBasicUserCollectList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingBasicUserCollectList == null) {
        break missingId;
      }

      id = 2131297930;
      TextView settingsBasicAboutTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsBasicAboutTv == null) {
        break missingId;
      }

      id = 2131297931;
      TextView settingsBasicPrivacyManagerTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsBasicPrivacyManagerTv == null) {
        break missingId;
      }

      id = 2131297932;
      TextView settingsBasicSafeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsBasicSafeTv == null) {
        break missingId;
      }

      id = 2131297933;
      TextView settingsBasicUserAgreeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsBasicUserAgreeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a view of another class throws ClassCastException here
      // instead of the missing-view error.
      return new ActivitySettingBasicBinding((LinearLayout) rootView,
          settingBasicThirdCollectList, settingBasicUserCollectList, settingsBasicAboutTv,
          settingsBasicPrivacyManagerTv, settingsBasicSafeTv, settingsBasicUserAgreeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a null return, signals a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for activity_privacy_manager with a LinearLayout root, an included toolbar wrapped
 * as a ToolbarBinding, four TextViews and a ConstraintLayout. inflate creates the layout detached,
 * optionally adds it to the parent, and calls bind. bind searches for the children in a fixed
 * order and stops at the first one missing, throwing a NullPointerException with that id's
 * resource name. The toolbar is found as a plain View and wrapped before the remaining lookups
 * run.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ActivityPrivacyManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding privacyManagerToolbar;

  @NonNull
  public final TextView privacySummaryTv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView recallPrivacyTv;

  @NonNull
  public final ConstraintLayout sysPermissionManagerCl;

  @NonNull
  public final TextView sysPermissionManagerTv;

  private ActivityPrivacyManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding privacyManagerToolbar, @NonNull TextView privacySummaryTv,
      @NonNull TextView privacyTv, @NonNull TextView recallPrivacyTv,
      @NonNull ConstraintLayout sysPermissionManagerCl, @NonNull TextView sysPermissionManagerTv) {
    this.rootView = rootView;
    this.privacyManagerToolbar = privacyManagerToolbar;
    this.privacySummaryTv = privacySummaryTv;
    this.privacyTv = privacyTv;
    this.recallPrivacyTv = recallPrivacyTv;
    this.sysPermissionManagerCl = sysPermissionManagerCl;
    this.sysPermissionManagerTv = sysPermissionManagerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind sees the layout root; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_privacy_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so the error path reports exactly the view that was not
    // found.
    missingId: {
      id = R.id.privacy_manager_toolbar;
      // Looked up as a plain View because it is an included layout; typed access comes from the
      // wrapping below.
      View privacyManagerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (privacyManagerToolbar == null) {
        break missingId;
      }
      // The wrapping happens right after a successful lookup, before any of the later views are
      // searched.
      ToolbarBinding binding_privacyManagerToolbar = ToolbarBinding.bind(privacyManagerToolbar);

      id = R.id.privacy_summary_tv;
      TextView privacySummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (privacySummaryTv == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.recall_privacy_tv;
      TextView recallPrivacyTv = ViewBindings.findChildViewById(rootView, id);
      if (recallPrivacyTv == null) {
        break missingId;
      }

      id = R.id.sys_permission_manager_cl;
      ConstraintLayout sysPermissionManagerCl = ViewBindings.findChildViewById(rootView, id);
      if (sysPermissionManagerCl == null) {
        break missingId;
      }

      id = R.id.sys_permission_manager_tv;
      TextView sysPermissionManagerTv = ViewBindings.findChildViewById(rootView, id);
      if (sysPermissionManagerTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityPrivacyManagerBinding((LinearLayout) rootView,
          binding_privacyManagerToolbar, privacySummaryTv, privacyTv, recallPrivacyTv,
          sysPermissionManagerCl, sysPermissionManagerTv);
    }
    // Reached only by a break from the block above, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

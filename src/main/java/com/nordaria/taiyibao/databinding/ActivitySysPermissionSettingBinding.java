/*
 * Holds typed references to a permission-settings layout: a RecyclerView and an included toolbar
 * under a LinearLayout root. inflate creates the layout and hands it to bind. bind looks up each
 * child by id, wraps the toolbar view in its own ToolbarBinding, and fails with the missing view's
 * resource name when a lookup returns null.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ActivitySysPermissionSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sysPermissionRv;

  @NonNull
  public final ToolbarBinding sysPermissionToolbar;

  private ActivitySysPermissionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sysPermissionRv, @NonNull ToolbarBinding sysPermissionToolbar) {
    this.rootView = rootView;
    this.sysPermissionRv = sysPermissionRv;
    this.sysPermissionToolbar = sysPermissionToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout parameters come from parent;
    // attaching happens separately, and that requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_sys_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysPermissionSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of the block leaves it naming the view that was
    // not found, and the error text is built from that id's resource name.
    missingId: {
      id = R.id.sys_permission_rv;
      RecyclerView sysPermissionRv = ViewBindings.findChildViewById(rootView, id);
      if (sysPermissionRv == null) {
        break missingId;
      }

      id = R.id.sys_permission_toolbar;
      View sysPermissionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sysPermissionToolbar == null) {
        break missingId;
      }
      // The included toolbar is found as a plain view and then wrapped by its own binding's bind.
      ToolbarBinding binding_sysPermissionToolbar = ToolbarBinding.bind(sysPermissionToolbar);

      // The root must be a LinearLayout, or this cast throws after both lookups have succeeded.
      return new ActivitySysPermissionSettingBinding((LinearLayout) rootView, sysPermissionRv,
          binding_sysPermissionToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_sys_permission layout to three TextViews under a ConstraintLayout root. inflate
 * creates the tree and delegates to bind, which resolves the desc, name and state views in that
 * order. It builds the holder only when all three are present; otherwise it throws an exception
 * naming the missing id.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ItemSysPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sysPermissionDescTv;

  @NonNull
  public final TextView sysPermissionNameTv;

  @NonNull
  public final TextView sysPermissionStateTv;

  private ItemSysPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sysPermissionDescTv, @NonNull TextView sysPermissionNameTv,
      @NonNull TextView sysPermissionStateTv) {
    this.rootView = rootView;
    this.sysPermissionDescTv = sysPermissionDescTv;
    this.sysPermissionNameTv = sysPermissionNameTv;
    this.sysPermissionStateTv = sysPermissionStateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root; the optional addView
    // afterwards needs a non-null parent and appends the child after the parent's existing
    // children.
    View root = inflater.inflate(R.layout.item_sys_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sys_permission_desc_tv;
      // Each lookup is assigned straight to TextView, so a view with this id but a different type
      // fails with ClassCastException instead of the missing-view message.
      TextView sysPermissionDescTv = ViewBindings.findChildViewById(rootView, id);
      if (sysPermissionDescTv == null) {
        break missingId;
      }

      id = R.id.sys_permission_name_tv;
      TextView sysPermissionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sysPermissionNameTv == null) {
        break missingId;
      }

      id = R.id.sys_permission_state_tv;
      TextView sysPermissionStateTv = ViewBindings.findChildViewById(rootView, id);
      if (sysPermissionStateTv == null) {
        break missingId;
      }

      // The root cast requires the inflated layout's top element to be a ConstraintLayout.
      return new ItemSysPermissionBinding((ConstraintLayout) rootView, sysPermissionDescTv,
          sysPermissionNameTv, sysPermissionStateTv);
    }
    // Only reached through a break, with id left on the failed lookup, so the resource name in the
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

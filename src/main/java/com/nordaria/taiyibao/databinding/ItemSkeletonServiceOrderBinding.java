/*
 * Binds the item_skeleton_service_order layout, holding four child views, all typed as plain View,
 * under a ConstraintLayout root. Both inflate overloads end in bind, which resolves the ids in a
 * fixed order and fails on the first one absent from the tree. Because every field is final and
 * typed View, callers that need a more specific view type have to cast it themselves.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ItemSkeletonServiceOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View methods are reachable through this field without a
   * cast.
   */
  @NonNull
  public final View itemServiceOrderDateTv;

  @NonNull
  public final View itemSkeletonServiceView1;

  @NonNull
  public final View itemSkeletonServiceView2;

  @NonNull
  public final View itemSkeletonServiceView3;

  private ItemSkeletonServiceOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemServiceOrderDateTv, @NonNull View itemSkeletonServiceView1,
      @NonNull View itemSkeletonServiceView2, @NonNull View itemSkeletonServiceView3) {
    this.rootView = rootView;
    this.itemServiceOrderDateTv = itemServiceOrderDateTv;
    this.itemSkeletonServiceView1 = itemSkeletonServiceView1;
    this.itemSkeletonServiceView2 = itemSkeletonServiceView2;
    this.itemSkeletonServiceView3 = itemSkeletonServiceView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout attributes on the root element are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skeleton_service_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonServiceOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so when several ids are absent the exception reports the
      // earliest one in this sequence, starting with item_service_order_date_tv.
      id = R.id.item_service_order_date_tv;
      View itemServiceOrderDateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceOrderDateTv == null) {
        break missingId;
      }

      id = R.id.item_skeleton_service_view1;
      View itemSkeletonServiceView1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSkeletonServiceView1 == null) {
        break missingId;
      }

      id = R.id.item_skeleton_service_view2;
      View itemSkeletonServiceView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemSkeletonServiceView2 == null) {
        break missingId;
      }

      id = R.id.item_skeleton_service_view3;
      View itemSkeletonServiceView3 = ViewBindings.findChildViewById(rootView, id);
      if (itemSkeletonServiceView3 == null) {
        break missingId;
      }

      // Constructed only when all four lookups succeeded; rootView must itself be a
      // ConstraintLayout for the cast to pass.
      return new ItemSkeletonServiceOrderBinding((ConstraintLayout) rootView,
          itemServiceOrderDateTv, itemSkeletonServiceView1, itemSkeletonServiceView2,
          itemSkeletonServiceView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

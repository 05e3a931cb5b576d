/*
 * Binds the item_skeleton_my_order layout, exposing a CardView and two plain Views under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, and bind can also be
 * called on a tree inflated elsewhere. A holder is returned only when every required id resolves;
 * otherwise bind throws.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ItemSkeletonMyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView itemSkeletonMyOrderView1;

  @NonNull
  public final View itemSkeletonMyOrderView2;

  @NonNull
  public final View itemSkeletonMyOrderView3;

  private ItemSkeletonMyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView itemSkeletonMyOrderView1, @NonNull View itemSkeletonMyOrderView2,
      @NonNull View itemSkeletonMyOrderView3) {
    this.rootView = rootView;
    this.itemSkeletonMyOrderView1 = itemSkeletonMyOrderView1;
    this.itemSkeletonMyOrderView2 = itemSkeletonMyOrderView2;
    this.itemSkeletonMyOrderView3 = itemSkeletonMyOrderView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout root that bind
    // expects; attaching to parent happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_skeleton_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonMyOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_skeleton_my_order_view1;
      // findChildViewById is generic, so the result is cast to CardView on assignment; if the view
      // with this id is some other type, a ClassCastException is thrown here instead of the
      // missing-view error.
      CardView itemSkeletonMyOrderView1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSkeletonMyOrderView1 == null) {
        break missingId;
      }

      id = R.id.item_skeleton_my_order_view2;
      View itemSkeletonMyOrderView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemSkeletonMyOrderView2 == null) {
        break missingId;
      }

      id = R.id.item_skeleton_my_order_view3;
      View itemSkeletonMyOrderView3 = ViewBindings.findChildViewById(rootView, id);
      if (itemSkeletonMyOrderView3 == null) {
        break missingId;
      }

      return new ItemSkeletonMyOrderBinding((ConstraintLayout) rootView, itemSkeletonMyOrderView1,
          itemSkeletonMyOrderView2, itemSkeletonMyOrderView3);
    }
    // Reached only after a break, with id holding the first id whose lookup returned null;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

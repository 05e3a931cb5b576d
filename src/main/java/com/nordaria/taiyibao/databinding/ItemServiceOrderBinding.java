/*
 * Gives typed access to the root ConstraintLayout and four text views of the item_service_order
 * layout. inflate creates the views and calls bind. bind resolves each child by id in order and
 * constructs the binding only if all four are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the id that failed, so callers get either a binding with every
 * field non-null or an exception.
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

public final class ItemServiceOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemServiceOrderDateTv;

  @NonNull
  public final TextView itemServiceOrderNameTv;

  @NonNull
  public final TextView itemServiceOrderNoTv;

  @NonNull
  public final TextView itemServiceOrderStatusTv;

  private ItemServiceOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemServiceOrderDateTv, @NonNull TextView itemServiceOrderNameTv,
      @NonNull TextView itemServiceOrderNoTv, @NonNull TextView itemServiceOrderStatusTv) {
    this.rootView = rootView;
    this.itemServiceOrderDateTv = itemServiceOrderDateTv;
    this.itemServiceOrderNameTv = itemServiceOrderNameTv;
    this.itemServiceOrderNoTv = itemServiceOrderNoTv;
    this.itemServiceOrderStatusTv = itemServiceOrderStatusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout parameters here; attachment happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceOrderBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the error path below. id is set before each lookup, so it
    // identifies the missing view.
    missingId: {
      id = R.id.item_service_order_date_tv;
      TextView itemServiceOrderDateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceOrderDateTv == null) {
        break missingId;
      }

      id = R.id.item_service_order_name_tv;
      TextView itemServiceOrderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceOrderNameTv == null) {
        break missingId;
      }

      id = R.id.item_service_order_no_tv;
      TextView itemServiceOrderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceOrderNoTv == null) {
        break missingId;
      }

      id = R.id.item_service_order_status_tv;
      TextView itemServiceOrderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceOrderStatusTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ItemServiceOrderBinding((ConstraintLayout) rootView, itemServiceOrderDateTv,
          itemServiceOrderNameTv, itemServiceOrderNoTv, itemServiceOrderStatusTv);
    }
    // Reached only by a break. For example, with the status view absent, id is
    // item_service_order_status_tv and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

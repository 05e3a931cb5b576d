/*
 * Binds a LinearLayout root holding a plain View and a RecyclerView, both required. The inflate
 * overloads differ only in whether a parent is given and whether the root is added to it. Both end
 * in bind, which looks up the View first and the RecyclerView second. It throws a
 * NullPointerException naming the first absent id.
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

public final class LayoutInquireStoreDistrictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed only as View, so any view class under this id is accepted.
   */
  @NonNull
  public final View districtDismissView;

  @NonNull
  public final RecyclerView rvDistrict;

  private LayoutInquireStoreDistrictBinding(@NonNull LinearLayout rootView,
      @NonNull View districtDismissView, @NonNull RecyclerView rvDistrict) {
    this.rootView = rootView;
    this.districtDismissView = districtDismissView;
    this.rvDistrict = rvDistrict;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInquireStoreDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInquireStoreDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means bind always receives the layout's own root, not the parent that
    // addView places it in.
    View root = inflater.inflate(2131493238, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInquireStoreDistrictBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296742;
      // findChildViewById searches the root's children and their descendants, so the view may sit
      // at any depth below the root.
      View districtDismissView = ViewBindings.findChildViewById(rootView, id);
      if (districtDismissView == null) {
        break missingId;
      }

      id = 2131297867;
      RecyclerView rvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (rvDistrict == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException.
      return new LayoutInquireStoreDistrictBinding((LinearLayout) rootView, districtDismissView,
          rvDistrict);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

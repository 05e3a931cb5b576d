/*
 * Binds a LinearLayout root holding two RecyclerViews and a plain View, all required. inflate
 * builds the root, adds it to a parent if asked, and passes it to bind. bind resolves the children
 * in the order rvLine, rvStation, then the View. The first absent one ends the search, and its
 * resource name goes into a NullPointerException. A successful bind keeps all four references in
 * final fields.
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

public final class LayoutInquireStoreSubwayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLine;

  @NonNull
  public final RecyclerView rvStation;

  @NonNull
  public final View subwayDismissView;

  private LayoutInquireStoreSubwayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLine, @NonNull RecyclerView rvStation,
      @NonNull View subwayDismissView) {
    this.rootView = rootView;
    this.rvLine = rvLine;
    this.rvStation = rvStation;
    this.subwayDismissView = subwayDismissView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInquireStoreSubwayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInquireStoreSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with addView after a detached inflate still returns the layout's own root rather
    // than the parent.
    View root = inflater.inflate(2131493239, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInquireStoreSubwayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the first RecyclerView is found but the second is not, id holds the second id when the
      // block is left, so the message names it.
      id = 2131297871;
      RecyclerView rvLine = ViewBindings.findChildViewById(rootView, id);
      if (rvLine == null) {
        break missingId;
      }

      id = 2131297877;
      RecyclerView rvStation = ViewBindings.findChildViewById(rootView, id);
      if (rvStation == null) {
        break missingId;
      }

      id = 2131298038;
      // Any view type is accepted here, as the field is a plain View.
      View subwayDismissView = ViewBindings.findChildViewById(rootView, id);
      if (subwayDismissView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException.
      return new LayoutInquireStoreSubwayBinding((LinearLayout) rootView, rvLine, rvStation,
          subwayDismissView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

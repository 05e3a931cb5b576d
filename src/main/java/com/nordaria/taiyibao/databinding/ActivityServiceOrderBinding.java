/*
 * Holds typed references to the root ConstraintLayout, a SwipeRefreshLayout and a RecyclerView of
 * one layout. inflate builds the view tree from the layout resource and passes it to bind. bind
 * looks up each child by id in a fixed order and either returns a binding with all views found or
 * throws, naming the first id that was absent.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityServiceOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout serviceOrderRefresh;

  @NonNull
  public final RecyclerView serviceOrderRv;

  private ActivityServiceOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout serviceOrderRefresh, @NonNull RecyclerView serviceOrderRv) {
    this.rootView = rootView;
    this.serviceOrderRefresh = serviceOrderRefresh;
    this.serviceOrderRv = serviceOrderRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches manually afterwards, so root stays the
    // layout's own top view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131492953, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out while id still holds the missing view's id, so the exception
    // below names exactly that view.
    missingId: {
      id = 2131297925;
      SwipeRefreshLayout serviceOrderRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (serviceOrderRefresh == null) {
        break missingId;
      }

      id = 2131297926;
      RecyclerView serviceOrderRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (serviceOrderRv == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a view of another class throws
      // ClassCastException.
      return new ActivityServiceOrderBinding((ConstraintLayout) rootView, serviceOrderRefresh,
          serviceOrderRv);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the health-order layout and exposes its swipe-refresh container and its list as typed
 * fields. Both inflate overloads inflate without attaching, add the root to the parent by hand
 * when asked, and then pass it to bind. bind looks up each required child by id and throws as soon
 * as one is absent.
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

import com.nordaria.taiyibao.R;

public final class FragmentHealthOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout fragmentHealthOrderRefresh;

  @NonNull
  public final RecyclerView fragmentHealthOrderRv;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private FragmentHealthOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout fragmentHealthOrderRefresh,
      @NonNull RecyclerView fragmentHealthOrderRv) {
    this.rootView = rootView;
    this.fragmentHealthOrderRefresh = fragmentHealthOrderRefresh;
    this.fragmentHealthOrderRv = fragmentHealthOrderRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout root's own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument to inflate is always false, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_health_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthOrderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. The error
    // below therefore names the first absent view, checking the refresh container before the list.
    missingId: {
      id = R.id.fragment_health_order_refresh;
      SwipeRefreshLayout fragmentHealthOrderRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentHealthOrderRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_health_order_rv;
      RecyclerView fragmentHealthOrderRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentHealthOrderRv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentHealthOrderBinding((ConstraintLayout) rootView,
          fragmentHealthOrderRefresh, fragmentHealthOrderRv);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ten child views of the home_skeleton layout under a ConstraintLayout root. Each child
 * is held only as a plain View, so callers get no widget-specific type. The inflate overloads
 * inflate the layout and can attach it to a parent before handing the root to bind. bind resolves
 * all ten IDs in a fixed order and throws as soon as one is absent, so it either returns a
 * complete binding or none at all.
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

public final class HomeSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View homeSkeletonView1;

  /**
   * Fields, constructor parameters and lookups all follow the text order of the names, so view10
   * comes right after view1 and before view2. Keep that order in step when adding a view.
   */
  @NonNull
  public final View homeSkeletonView10;

  @NonNull
  public final View homeSkeletonView2;

  @NonNull
  public final View homeSkeletonView3;

  @NonNull
  public final View homeSkeletonView4;

  @NonNull
  public final View homeSkeletonView5;

  @NonNull
  public final View homeSkeletonView6;

  @NonNull
  public final View homeSkeletonView7;

  @NonNull
  public final View homeSkeletonView8;

  @NonNull
  public final View homeSkeletonView9;

  private HomeSkeletonBinding(@NonNull ConstraintLayout rootView, @NonNull View homeSkeletonView1,
      @NonNull View homeSkeletonView10, @NonNull View homeSkeletonView2,
      @NonNull View homeSkeletonView3, @NonNull View homeSkeletonView4,
      @NonNull View homeSkeletonView5, @NonNull View homeSkeletonView6,
      @NonNull View homeSkeletonView7, @NonNull View homeSkeletonView8,
      @NonNull View homeSkeletonView9) {
    this.rootView = rootView;
    this.homeSkeletonView1 = homeSkeletonView1;
    this.homeSkeletonView10 = homeSkeletonView10;
    this.homeSkeletonView2 = homeSkeletonView2;
    this.homeSkeletonView3 = homeSkeletonView3;
    this.homeSkeletonView4 = homeSkeletonView4;
    this.homeSkeletonView5 = homeSkeletonView5;
    this.homeSkeletonView6 = homeSkeletonView6;
    this.homeSkeletonView7 = homeSkeletonView7;
    this.homeSkeletonView8 = homeSkeletonView8;
    this.homeSkeletonView9 = homeSkeletonView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters can be resolved, and attaching happens
    // separately below. This way root is always the inflated ConstraintLayout, never the parent.
    View root = inflater.inflate(R.layout.home_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching. After a break, id therefore identifies the child
    // that failed. For example, if home_skeleton_view3 were absent, view1, view10 and view2 would
    // already be found and the message would name view3.
    missingId: {
      id = R.id.home_skeleton_view1;
      View homeSkeletonView1 = ViewBindings.findChildViewById(rootView, id);
      if (homeSkeletonView1 == null) {
        break missingId;
      }

      // Searched second because of the text ordering described above. A layout missing both view10
      // and view2 reports only view10.
      id = R.id.home_skeleton_view10;
      View homeSkeletonView10 = ViewBindings.findChildViewById(rootView, id);
      if (homeSkeletonView10 == null) {
        break missingId;
      }

      id = R.id.home_skeleton_view2;
      View homeSkeletonView2 = ViewBindings.findChildViewById(rootView, id);
      if (homeSkeletonView2 == null) {
        break missingId;
      }

      id = R.id.home_skeleton_view3;
      View homeSkeletonView3 = ViewBindings.findChildViewById(rootView, id);
      if (homeSkeletonView3 == null) {
        break missingId;
      }

      id = R.id.home_skeleton_view4;
      View homeSkeletonView4 = ViewBindings.findChildViewById(rootView, id);
      if (homeSkeletonView4 == null) {
        break missingId;
      }

      id = R.id.home_skeleton_view5;
      View homeSkeletonView5 = ViewBindings.findChildViewById(rootView, id);
      if (homeSkeletonView5 == null) {
        break missingId;
      }

      id = R.id.home_skeleton_view6;
      View homeSkeletonView6 = ViewBindings.findChildViewById(rootView, id);
      if (homeSkeletonView6 == null) {
        break missingId;
      }

      id = R.id.home_skeleton_view7;
      View homeSkeletonView7 = ViewBindings.findChildViewById(rootView, id);
      if (homeSkeletonView7 == null) {
        break missingId;
      }

      id = R.id.home_skeleton_view8;
      View homeSkeletonView8 = ViewBindings.findChildViewById(rootView, id);
      if (homeSkeletonView8 == null) {
        break missingId;
      }

      id = R.id.home_skeleton_view9;
      View homeSkeletonView9 = ViewBindings.findChildViewById(rootView, id);
      if (homeSkeletonView9 == null) {
        break missingId;
      }

      // This point is reached only after all ten lookups return non-null. The root must be a
      // ConstraintLayout, or the cast fails.
      return new HomeSkeletonBinding((ConstraintLayout) rootView, homeSkeletonView1,
          homeSkeletonView10, homeSkeletonView2, homeSkeletonView3, homeSkeletonView4,
          homeSkeletonView5, homeSkeletonView6, homeSkeletonView7, homeSkeletonView8,
          homeSkeletonView9);
    }
    // getResourceName turns the numeric ID into its name for the message. The failure is reported
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

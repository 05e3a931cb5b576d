/*
 * Binds the item_skeleton_inquiry layout to four plain View references held under a
 * ConstraintLayout root. Callers either inflate the layout, which builds the view tree and hands
 * it to bind, or call bind directly on a tree inflated elsewhere. bind looks up each child id in
 * turn and builds the holder only when all four exist. Every field is final, so a holder stays
 * tied to the one tree it was made from.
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

public final class ItemSkeletonInquiryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View inquirySkeletonView1;

  @NonNull
  public final View inquirySkeletonView2;

  @NonNull
  public final View inquirySkeletonView3;

  @NonNull
  public final View inquirySkeletonView4;

  private ItemSkeletonInquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View inquirySkeletonView1, @NonNull View inquirySkeletonView2,
      @NonNull View inquirySkeletonView3, @NonNull View inquirySkeletonView4) {
    this.rootView = rootView;
    this.inquirySkeletonView1 = inquirySkeletonView1;
    this.inquirySkeletonView2 = inquirySkeletonView2;
    this.inquirySkeletonView3 = inquirySkeletonView3;
    this.inquirySkeletonView4 = inquirySkeletonView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given, because
    // inflating with true would return the parent instead of the layout root, and bind needs the
    // root; the parent still supplies the layout params. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_skeleton_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonInquiryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed, so the message names the first missing view.
    missingId: {
      id = R.id.inquiry_skeleton_view1;
      View inquirySkeletonView1 = ViewBindings.findChildViewById(rootView, id);
      if (inquirySkeletonView1 == null) {
        break missingId;
      }

      id = R.id.inquiry_skeleton_view2;
      View inquirySkeletonView2 = ViewBindings.findChildViewById(rootView, id);
      if (inquirySkeletonView2 == null) {
        break missingId;
      }

      id = R.id.inquiry_skeleton_view3;
      View inquirySkeletonView3 = ViewBindings.findChildViewById(rootView, id);
      if (inquirySkeletonView3 == null) {
        break missingId;
      }

      id = R.id.inquiry_skeleton_view4;
      View inquirySkeletonView4 = ViewBindings.findChildViewById(rootView, id);
      if (inquirySkeletonView4 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemSkeletonInquiryBinding((ConstraintLayout) rootView, inquirySkeletonView1,
          inquirySkeletonView2, inquirySkeletonView3, inquirySkeletonView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout root holding a TextView and an ImageView, found by two fixed ids. inflate
 * either leaves the root detached or adds it to a parent, then passes it to bind. bind checks both
 * children in order and throws with the name of the first absent one. On success the three views
 * are kept in final fields.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyDescribeTv;

  @NonNull
  public final ImageView emptyIv;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyDescribeTv,
      @NonNull ImageView emptyIv) {
    this.rootView = rootView;
    this.emptyDescribeTv = emptyDescribeTv;
    this.emptyIv = emptyIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached, and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still resolves the root's layout params against it, and
    // addView below then attaches it.
    View root = inflater.inflate(2131493237, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this id is missing, the ImageView lookup never runs and the message names this id.
      id = 2131296776;
      TextView emptyDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescribeTv == null) {
        break missingId;
      }

      id = 2131296777;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException instead
      // of the missing-view error.
      return new LayoutEmptyBinding((LinearLayout) rootView, emptyDescribeTv, emptyIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

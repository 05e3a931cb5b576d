/*
 * Wraps the activity_verify_self layout, whose root FrameLayout doubles as activityVerifySelfFl.
 * Callers either inflate through the overloads or pass an existing root to bind, and both paths
 * build the holder in bind.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordaria.taiyibao.R;

public final class ActivityVerifySelfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityVerifySelfFl;

  private ActivityVerifySelfBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityVerifySelfFl) {
    this.rootView = rootView;
    this.activityVerifySelfFl = activityVerifySelfFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifySelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifySelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A true attachToParent requires a non-null
    // parent, because the addView below is the single attach step.
    View root = inflater.inflate(R.layout.activity_verify_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifySelfBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the root is cast and reused as the named field, so any root that is
    // not a FrameLayout throws ClassCastException.
    FrameLayout activityVerifySelfFl = (FrameLayout) rootView;

    return new ActivityVerifySelfBinding((FrameLayout) rootView, activityVerifySelfFl);
  }
}

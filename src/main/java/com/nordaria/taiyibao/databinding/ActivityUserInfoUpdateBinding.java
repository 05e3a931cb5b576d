/*
 * Gives typed access to the activity_user_info_update layout, whose root FrameLayout is also
 * exposed as userInfoUpdateContainer. Both inflate overloads end in bind, which is also the entry
 * point for wrapping a view that is already inflated.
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

public final class ActivityUserInfoUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout userInfoUpdateContainer;

  private ActivityUserInfoUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout userInfoUpdateContainer) {
    this.rootView = rootView;
    this.userInfoUpdateContainer = userInfoUpdateContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the explicit addView below is the only attach step, while parent
    // still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_info_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoUpdateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container itself, so both fields hold the same object. A root that is not a
    // FrameLayout fails here with ClassCastException.
    FrameLayout userInfoUpdateContainer = (FrameLayout) rootView;

    return new ActivityUserInfoUpdateBinding((FrameLayout) rootView, userInfoUpdateContainer);
  }
}

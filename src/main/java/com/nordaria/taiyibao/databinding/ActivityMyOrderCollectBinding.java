/*
 * Wraps the order-collect layout, whose root view is itself the container, so both fields point at
 * the same LinearLayout.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityMyOrderCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myOrderCollectContainer;

  private ActivityMyOrderCollectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myOrderCollectContainer) {
    this.rootView = rootView;
    this.myOrderCollectContainer = myOrderCollectContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(2131492934, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderCollectBinding bind(@NonNull View rootView) {
    // Null is rejected here with the message rootView instead of failing later at a cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root doubles as the container, so bind throws ClassCastException if the view is not a
    // LinearLayout.
    LinearLayout myOrderCollectContainer = (LinearLayout) rootView;
    return new ActivityMyOrderCollectBinding((LinearLayout) rootView, myOrderCollectContainer);
  }
}

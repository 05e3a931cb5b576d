/*
 * Wraps the advertisement item layout, a FrameLayout root that holds one required ImageView. bind
 * finds the image view by id and throws a NullPointerException naming the id if it is absent; both
 * inflate methods inflate the layout and hand the root to bind.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ItemAdvertiseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemAdvertiseIv;

  private ItemAdvertiseBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemAdvertiseIv) {
    this.rootView = rootView;
    this.itemAdvertiseIv = itemAdvertiseIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertiseBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block keeps the failed id, so the thrown message names the
    // resource that was not found.
    missingId: {
      ImageView itemAdvertiseIv = ViewBindings.findChildViewById(rootView, R.id.item_advertise_iv);
      if (itemAdvertiseIv == null) {
        id = R.id.item_advertise_iv;
        break missingId;
      }

      return new ItemAdvertiseBinding((FrameLayout) rootView, itemAdvertiseIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view by hand keeps the item itself as the
    // returned root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

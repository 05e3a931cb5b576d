/*
 * Binds the dialog_advertise layout, a LinearLayout root with a Banner and a close image, to typed
 * fields. inflate builds the tree and passes it to bind, which fetches the banner first and then
 * the close image. The first view not found ends the block, and its resource name goes into a
 * NullPointerException.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;
import com.youth.banner.Banner;

public final class DialogAdvertiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view with this ID is not a Banner, the assignment in bind fails with ClassCastException
   * rather than with the missing-view error.
   */
  @NonNull
  public final Banner dialogAdvertiseBanner;

  @NonNull
  public final ImageView dialogAdvertiseCloseIv;

  private DialogAdvertiseBinding(@NonNull LinearLayout rootView,
      @NonNull Banner dialogAdvertiseBanner, @NonNull ImageView dialogAdvertiseCloseIv) {
    this.rootView = rootView;
    this.dialogAdvertiseBanner = dialogAdvertiseBanner;
    this.dialogAdvertiseCloseIv = dialogAdvertiseCloseIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout parameters. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvertiseBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_advertise_banner;
      Banner dialogAdvertiseBanner = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdvertiseBanner == null) {
        break missingId;
      }

      id = R.id.dialog_advertise_close_iv;
      ImageView dialogAdvertiseCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdvertiseCloseIv == null) {
        break missingId;
      }

      return new DialogAdvertiseBinding((LinearLayout) rootView, dialogAdvertiseBanner,
          dialogAdvertiseCloseIv);
    }
    // Only reached through a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a TextView and a PhotoViewPager that a layout adds directly into a given parent. Unlike
 * the other bindings in this package, inflate has no detached form. The layout is inflated into
 * the parent, and the parent itself becomes the binding's root. bind checks both children in order
 * and throws with the name of the first absent one.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.view.PhotoViewPager;

public final class LayoutClaimDetailImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvNowPage;

  @NonNull
  public final PhotoViewPager vpShowPicture;

  private LayoutClaimDetailImageBinding(@NonNull View rootView, @NonNull TextView tvNowPage,
      @NonNull PhotoViewPager vpShowPicture) {
    this.rootView = rootView;
    this.tvNowPage = tvNowPage;
    this.vpShowPicture = vpShowPicture;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClaimDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated children are placed in it and then looked up from
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views are already its children when
    // bind searches it.
    inflater.inflate(2131493234, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutClaimDetailImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in field order. The first absent one stops the search, and its id goes
      // into the exception message.
      id = 2131298226;
      TextView tvNowPage = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPage == null) {
        break missingId;
      }

      id = 2131298379;
      PhotoViewPager vpShowPicture = ViewBindings.findChildViewById(rootView, id);
      if (vpShowPicture == null) {
        break missingId;
      }

      return new LayoutClaimDetailImageBinding(rootView, tvNowPage, vpShowPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

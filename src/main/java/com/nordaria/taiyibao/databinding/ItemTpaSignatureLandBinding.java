/*
 * Binds the item_tpa_signature_land layout: three TextViews, an ImageView and a FreeDrawView from
 * the com.rm.freedrawview library, all under a ConstraintLayout root. The static inflate overloads
 * build the view tree and hand it to bind. bind looks up the five ids in a fixed order and
 * constructs the holder only if every one resolves. The holder only stores references and adds no
 * behaviour of its own to the views.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;
import com.rm.freedrawview.FreeDrawView;

public final class ItemTpaSignatureLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTpaLandResignTv;

  @NonNull
  public final ImageView itemTpaSignBack;

  @NonNull
  public final TextView itemTpaSignDoneTv;

  /**
   * Typed as FreeDrawView, so the layout must declare that class, or a subclass of it, at this id.
   */
  @NonNull
  public final FreeDrawView itemTpaSignLandFreeDrawView;

  @NonNull
  public final TextView itemTpaSignLandTipTv;

  private ItemTpaSignatureLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTpaLandResignTv, @NonNull ImageView itemTpaSignBack,
      @NonNull TextView itemTpaSignDoneTv, @NonNull FreeDrawView itemTpaSignLandFreeDrawView,
      @NonNull TextView itemTpaSignLandTipTv) {
    this.rootView = rootView;
    this.itemTpaLandResignTv = itemTpaLandResignTv;
    this.itemTpaSignBack = itemTpaSignBack;
    this.itemTpaSignDoneTv = itemTpaSignDoneTv;
    this.itemTpaSignLandFreeDrawView = itemTpaSignLandFreeDrawView;
    this.itemTpaSignLandTipTv = itemTpaSignLandTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTpaSignatureLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTpaSignatureLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the layout's own root rather
    // than the parent; a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tpa_signature_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTpaSignatureLandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names when more than one is
      // absent: the resign text view is checked first and the tip text view last.
      id = R.id.item_tpa_land_resign_tv;
      TextView itemTpaLandResignTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTpaLandResignTv == null) {
        break missingId;
      }

      id = R.id.item_tpa_sign_back;
      ImageView itemTpaSignBack = ViewBindings.findChildViewById(rootView, id);
      if (itemTpaSignBack == null) {
        break missingId;
      }

      id = R.id.item_tpa_sign_done_tv;
      TextView itemTpaSignDoneTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTpaSignDoneTv == null) {
        break missingId;
      }

      // Assigning to FreeDrawView casts the found view; a different view class at this id throws
      // ClassCastException here.
      id = R.id.item_tpa_sign_land_free_draw_view;
      FreeDrawView itemTpaSignLandFreeDrawView = ViewBindings.findChildViewById(rootView, id);
      if (itemTpaSignLandFreeDrawView == null) {
        break missingId;
      }

      id = R.id.item_tpa_sign_land_tip_tv;
      TextView itemTpaSignLandTipTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTpaSignLandTipTv == null) {
        break missingId;
      }

      return new ItemTpaSignatureLandBinding((ConstraintLayout) rootView, itemTpaLandResignTv,
          itemTpaSignBack, itemTpaSignDoneTv, itemTpaSignLandFreeDrawView, itemTpaSignLandTipTv);
    }
    // id still holds the last id tried, which is the missing one, so its resource name identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the eight views of the view_sign_land layout, which combines a
 * FreeDrawView drawing surface with close, done, re-sign and tip controls under a LinearLayout
 * root. Callers get an instance through inflate or bind. inflate creates the hierarchy and always
 * delegates to bind, which resolves every child id against the root. The object keeps no state
 * beyond these final references, so one instance stays valid as long as the inflated views do.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.hhm.R;
import com.rm.freedrawview.FreeDrawView;

public final class ViewSignLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSignLandOcrTip;

  @NonNull
  public final ImageView viewSignLandClose;

  @NonNull
  public final ConstraintLayout viewSignLandContent;

  @NonNull
  public final TextView viewSignLandDoneTv;

  @NonNull
  public final FrameLayout viewSignLandFl;

  @NonNull
  public final FreeDrawView viewSignLandFreeDrawView;

  @NonNull
  public final TextView viewSignLandResignTv;

  @NonNull
  public final TextView viewSignLandTipTv;

  /**
   * Private, so instances only come from bind, which ensures every argument was found in the
   * hierarchy.
   */
  private ViewSignLandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogSignLandOcrTip, @NonNull ImageView viewSignLandClose,
      @NonNull ConstraintLayout viewSignLandContent, @NonNull TextView viewSignLandDoneTv,
      @NonNull FrameLayout viewSignLandFl, @NonNull FreeDrawView viewSignLandFreeDrawView,
      @NonNull TextView viewSignLandResignTv, @NonNull TextView viewSignLandTipTv) {
    this.rootView = rootView;
    this.dialogSignLandOcrTip = dialogSignLandOcrTip;
    this.viewSignLandClose = viewSignLandClose;
    this.viewSignLandContent = viewSignLandContent;
    this.viewSignLandDoneTv = viewSignLandDoneTv;
    this.viewSignLandFl = viewSignLandFl;
    this.viewSignLandFreeDrawView = viewSignLandFreeDrawView;
    this.viewSignLandResignTv = viewSignLandResignTv;
    this.viewSignLandTipTv = viewSignLandTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the call returns the layout's own root rather than the
    // parent, and bind always searches that root. Attaching happens in the next step.
    View root = inflater.inflate(R.layout.view_sign_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignLandBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup returned null. This lets the message below name that view.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. For example, if both the
      // close image and the tip text are absent, only view_sign_land_close is reported.
      id = R.id.dialog_sign_land_ocr_tip;
      TextView dialogSignLandOcrTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignLandOcrTip == null) {
        break missingId;
      }

      id = R.id.view_sign_land_close;
      ImageView viewSignLandClose = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLandClose == null) {
        break missingId;
      }

      id = R.id.view_sign_land_content;
      ConstraintLayout viewSignLandContent = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLandContent == null) {
        break missingId;
      }

      id = R.id.view_sign_land_done_tv;
      TextView viewSignLandDoneTv = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLandDoneTv == null) {
        break missingId;
      }

      id = R.id.view_sign_land_fl;
      FrameLayout viewSignLandFl = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLandFl == null) {
        break missingId;
      }

      id = R.id.view_sign_land_free_draw_view;
      FreeDrawView viewSignLandFreeDrawView = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLandFreeDrawView == null) {
        break missingId;
      }

      id = R.id.view_sign_land_resign_tv;
      TextView viewSignLandResignTv = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLandResignTv == null) {
        break missingId;
      }

      id = R.id.view_sign_land_tip_tv;
      TextView viewSignLandTipTv = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLandTipTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast to LinearLayout, so a
      // different root type throws here instead of raising the missing-view exception.
      return new ViewSignLandBinding((LinearLayout) rootView, dialogSignLandOcrTip, viewSignLandClose,
          viewSignLandContent, viewSignLandDoneTv, viewSignLandFl, viewSignLandFreeDrawView,
          viewSignLandResignTv, viewSignLandTipTv);
    }
    // getResourceName turns the numeric id into its package:type/name form so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

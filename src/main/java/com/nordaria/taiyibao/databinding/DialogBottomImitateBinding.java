/*
 * Binds the dialog_bottom_imitate layout, a LinearLayout root holding a cancel text view and a
 * nested LinearLayout, to typed fields. inflate hands the new tree to bind. bind resolves the two
 * children in that order and throws NullPointerException naming the first one it cannot find.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class DialogBottomImitateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBottomImitateCancel;

  /**
   * Typed as LinearLayout, so the lookup in bind throws ClassCastException if the view with this
   * ID is some other class.
   */
  @NonNull
  public final LinearLayout dialogBottomImitateContentLl;

  private DialogBottomImitateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBottomImitateCancel,
      @NonNull LinearLayout dialogBottomImitateContentLl) {
    this.rootView = rootView;
    this.dialogBottomImitateCancel = dialogBottomImitateCancel;
    this.dialogBottomImitateContentLl = dialogBottomImitateContentLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomImitateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomImitateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_imitate, parent, false);
    // Attaching happens here rather than in the inflater call, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomImitateBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_bottom_imitate_cancel;
      TextView dialogBottomImitateCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomImitateCancel == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_imitate_content_ll;
      LinearLayout dialogBottomImitateContentLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomImitateContentLl == null) {
        break missingId;
      }

      // Both children have been found by now. The rootView passed in must itself be a
      // LinearLayout, because the nested one is a separate child view.
      return new DialogBottomImitateBinding((LinearLayout) rootView, dialogBottomImitateCancel,
          dialogBottomImitateContentLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

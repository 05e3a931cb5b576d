/*
 * Binds the list_child_child_no_compensate_reason_item layout, a CardView holding one text view,
 * to a typed holder. Both inflate overloads inflate the layout detached and pass its root to bind,
 * which requires that single view. If the view is absent, bind throws with its resource name.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ListChildChildNoCompensateReasonItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvItemErChildNoCompensateReason;

  private ListChildChildNoCompensateReasonItemBinding(@NonNull CardView rootView,
      @NonNull TextView tvItemErChildNoCompensateReason) {
    this.rootView = rootView;
    this.tvItemErChildNoCompensateReason = tvItemErChildNoCompensateReason;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChildChildNoCompensateReasonItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChildChildNoCompensateReasonItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root even when a parent is supplied;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.list_child_child_no_compensate_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChildChildNoCompensateReasonItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Only one id is checked, so a failure here always names
    // tv_item_er_child_no_compensate_reason.
    missingId: {
      id = R.id.tv_item_er_child_no_compensate_reason;
      TextView tvItemErChildNoCompensateReason = ViewBindings.findChildViewById(rootView, id);
      if (tvItemErChildNoCompensateReason == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new ListChildChildNoCompensateReasonItemBinding((CardView) rootView,
          tvItemErChildNoCompensateReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_claim_detail_text layout, a LinearLayout row holding a name TextView and a value
 * TextView. inflate creates the root unattached, adds it to the parent only on request, and then
 * calls bind. bind finds the name view first and the value view second. At the first missing one,
 * it leaves the labelled block and throws a NullPointerException naming that ID.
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

public final class ItemClaimDetailTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemClaimDetailNameTv;

  @NonNull
  public final TextView itemClaimDetailValueTv;

  private ItemClaimDetailTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemClaimDetailNameTv, @NonNull TextView itemClaimDetailValueTv) {
    this.rootView = rootView;
    this.itemClaimDetailNameTv = itemClaimDetailNameTv;
    this.itemClaimDetailValueTv = itemClaimDetailValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClaimDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_claim_detail_text, parent, false);
    // Adding the view after inflating keeps the inflater from returning the parent, so bind always
    // receives the row root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClaimDetailTextBinding bind(@NonNull View rootView) {
    // id carries the ID of whichever lookup just ran; if item_claim_detail_value_tv is absent, id
    // equals that ID when the block is left, and the message reports it.
    int id;
    missingId: {
      id = R.id.item_claim_detail_name_tv;
      TextView itemClaimDetailNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemClaimDetailNameTv == null) {
        break missingId;
      }

      id = R.id.item_claim_detail_value_tv;
      TextView itemClaimDetailValueTv = ViewBindings.findChildViewById(rootView, id);
      if (itemClaimDetailValueTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new ItemClaimDetailTextBinding((LinearLayout) rootView, itemClaimDetailNameTv,
          itemClaimDetailValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the item_body_om layout, whose root is a CardView holding one
 * ImageView, so callers reach the image without repeated lookups. Both inflate overloads end in
 * bind, which checks that the child exists and casts the root. Inflation always passes false for
 * attaching and adds the view to the parent afterwards when asked.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ItemBodyOmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivOm;

  private ItemBodyOmBinding(@NonNull CardView rootView, @NonNull ImageView ivOm) {
    this.rootView = rootView;
    this.ivOm = ivOm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyOmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyOmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so the attach step below runs
    // once; if attachToParent is true while parent is null, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_body_om, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyOmBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to one shared error path, which reports
    // the resource name of the id tried last.
    missingId: {
      id = R.id.iv_om;
      ImageView ivOm = ViewBindings.findChildViewById(rootView, id);
      if (ivOm == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a CardView.
      return new ItemBodyOmBinding((CardView) rootView, ivOm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

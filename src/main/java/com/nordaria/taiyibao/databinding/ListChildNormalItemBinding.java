/*
 * Wraps the list_child_normal_item layout, a CardView holding a RecyclerView, in a holder with one
 * typed field. The inflate overloads inflate the layout detached and pass its root to bind, which
 * finds the RecyclerView by id. It either returns the holder or throws an exception that names
 * photo_child_rv.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ListChildNormalItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView photoChildRv;

  private ListChildNormalItemBinding(@NonNull CardView rootView,
      @NonNull RecyclerView photoChildRv) {
    this.rootView = rootView;
    this.photoChildRv = photoChildRv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChildNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChildNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the item root instead of parent; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.list_child_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChildNormalItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // With a single lookup, the only id that can be reported is photo_child_rv.
    missingId: {
      id = R.id.photo_child_rv;
      RecyclerView photoChildRv = ViewBindings.findChildViewById(rootView, id);
      if (photoChildRv == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout with another root type throws
      // ClassCastException.
      return new ListChildNormalItemBinding((CardView) rootView, photoChildRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_career layout: a LinearLayout root with a single TextView.
 * Callers inflate through either overload or bind an existing view. Both routes check the text
 * view by id and cast the root. When attaching is requested, the view is added to the parent only
 * after inflation has finished.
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

public final class ItemCareerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCareerTv;

  private ItemCareerBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCareerTv) {
    this.rootView = rootView;
    this.itemCareerTv = itemCareerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCareerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below; passing true for attachToParent together
    // with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.item_career, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCareerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the labeled block with id still set, and the code after it turns that
    // id into a readable name for the exception.
    missingId: {
      id = R.id.itemCareer_tv;
      TextView itemCareerTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCareerTv == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCareerBinding((LinearLayout) rootView, itemCareerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

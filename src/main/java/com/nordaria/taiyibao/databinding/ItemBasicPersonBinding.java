/*
 * Wraps the basic person item layout, a LinearLayout root holding one required name TextView. bind
 * finds that view by id and throws a NullPointerException with the resource name if it is absent.
 * The inflate methods inflate the layout without attaching, add it to the parent when asked, and
 * pass it to bind.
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

public final class ItemBasicPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBasicPersonNameTv;

  private ItemBasicPersonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBasicPersonNameTv) {
    this.rootView = rootView;
    this.itemBasicPersonNameTv = itemBasicPersonNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicPersonBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block carries the missing id to the code after it, which turns
    // the id into a readable resource name for the message.
    missingId: {
      TextView itemBasicPersonNameTv = ViewBindings.findChildViewById(rootView, R.id.item_basic_person_name_tv);
      if (itemBasicPersonNameTv == null) {
        id = R.id.item_basic_person_name_tv;
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view with any other root type throws
      // ClassCastException.
      return new ItemBasicPersonBinding((LinearLayout) rootView, itemBasicPersonNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemBasicPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_basic_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

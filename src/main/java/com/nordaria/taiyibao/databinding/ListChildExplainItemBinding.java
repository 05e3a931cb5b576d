/*
 * Gives typed access to the single EditText in the CardView-rooted list_child_explain_item layout.
 * inflate always inflates the layout detached and funnels into bind, which looks the field up and
 * either builds the holder or throws naming the missing id.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ListChildExplainItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText itemChildExplainEt;

  private ListChildExplainItemBinding(@NonNull CardView rootView,
      @NonNull EditText itemChildExplainEt) {
    this.rootView = rootView;
    this.itemChildExplainEt = itemChildExplainEt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChildExplainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, for callers that attach the row themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChildExplainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching, when asked, is done by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_child_explain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChildExplainItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The block has one lookup, so reaching the code after it means item_child_explain_et was not
    // found.
    missingId: {
      id = R.id.item_child_explain_et;
      EditText itemChildExplainEt = ViewBindings.findChildViewById(rootView, id);
      if (itemChildExplainEt == null) {
        break missingId;
      }

      // A root of any type other than CardView fails this cast.
      return new ListChildExplainItemBinding((CardView) rootView, itemChildExplainEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

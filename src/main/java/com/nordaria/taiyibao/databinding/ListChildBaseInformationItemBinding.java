/*
 * Holds typed references to the four text views of the list_child_base_information_item layout, a
 * CardView-rooted item. Inflating goes through the three-argument inflate, which always ends in
 * bind; bind resolves every child id before creating the holder. As a result, a caller either gets
 * every field set or gets a NullPointerException that names the missing id.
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

public final class ListChildBaseInformationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvItemEeaChildIdCode;

  @NonNull
  public final TextView tvItemEeaChildIdType;

  @NonNull
  public final TextView tvItemEeaChildUserName;

  @NonNull
  public final TextView tvItemEeaChildVisitor;

  private ListChildBaseInformationItemBinding(@NonNull CardView rootView,
      @NonNull TextView tvItemEeaChildIdCode, @NonNull TextView tvItemEeaChildIdType,
      @NonNull TextView tvItemEeaChildUserName, @NonNull TextView tvItemEeaChildVisitor) {
    this.rootView = rootView;
    this.tvItemEeaChildIdCode = tvItemEeaChildIdCode;
    this.tvItemEeaChildIdType = tvItemEeaChildIdType;
    this.tvItemEeaChildUserName = tvItemEeaChildUserName;
    this.tvItemEeaChildVisitor = tvItemEeaChildVisitor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChildBaseInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which suits rows that are added to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChildBaseInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root, not parent, so bind searches the
    // item itself.
    View root = inflater.inflate(R.layout.list_child_base_information_item, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChildBaseInformationItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to the view just searched for, so the
    // message names that view and not one checked earlier.
    missingId: {
      id = R.id.tv_item_eea_child_idCode;
      TextView tvItemEeaChildIdCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEeaChildIdCode == null) {
        break missingId;
      }

      id = R.id.tv_item_eea_child_idType;
      TextView tvItemEeaChildIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEeaChildIdType == null) {
        break missingId;
      }

      id = R.id.tv_item_eea_child_user_name;
      TextView tvItemEeaChildUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEeaChildUserName == null) {
        break missingId;
      }

      id = R.id.tv_item_eea_child_visitor;
      TextView tvItemEeaChildVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEeaChildVisitor == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException at this cast instead of reaching
      // the missing-view message.
      return new ListChildBaseInformationItemBinding((CardView) rootView, tvItemEeaChildIdCode,
          tvItemEeaChildIdType, tvItemEeaChildUserName, tvItemEeaChildVisitor);
    }
    // getResourceName gives the package-qualified form, e.g.
    // "com.nordaria.taiyibao:id/tv_item_eea_child_visitor".
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception reaches the caller of inflate or bind; nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

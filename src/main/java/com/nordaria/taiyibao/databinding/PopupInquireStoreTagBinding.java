/*
 * Holds typed references to the views of the popup_inquire_store_tag layout, whose root is a
 * LinearLayout: two text views, a TagFlowLayout and a plain View. The inflate overloads inflate
 * the layout detached and finish in bind, which resolves all four ids before building the holder.
 * A missing view aborts the bind with a NullPointerException naming that id, so no holder has a
 * null field.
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

import com.nordaria.flowlayout.TagFlowLayout;
import com.nordaria.taiyibao.R;

public final class PopupInquireStoreTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final TextView btReSet;

  @NonNull
  public final TagFlowLayout tagFilter;

  @NonNull
  public final View viewTranslucence;

  private PopupInquireStoreTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btConfirm, @NonNull TextView btReSet,
      @NonNull TagFlowLayout tagFilter, @NonNull View viewTranslucence) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btReSet = btReSet;
    this.tagFilter = tagFilter;
    this.viewTranslucence = viewTranslucence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInquireStoreTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the popup content is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInquireStoreTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root even when a parent is given; attaching is then
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_inquire_store_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInquireStoreTagBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Checks run btConfirm, btReSet, tagFilter, viewTranslucence; if only tag_filter and
    // view_translucence are absent, the error names tag_filter because the block exits at the
    // first null.
    missingId: {
      id = R.id.bt_confirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_reSet;
      TextView btReSet = ViewBindings.findChildViewById(rootView, id);
      if (btReSet == null) {
        break missingId;
      }

      id = R.id.tag_filter;
      // Assigned to TagFlowLayout unchecked, so a view with this id of another class throws
      // ClassCastException.
      TagFlowLayout tagFilter = ViewBindings.findChildViewById(rootView, id);
      if (tagFilter == null) {
        break missingId;
      }

      id = R.id.view_translucence;
      // Looked up as a plain View, so any view type with this id is accepted.
      View viewTranslucence = ViewBindings.findChildViewById(rootView, id);
      if (viewTranslucence == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new PopupInquireStoreTagBinding((LinearLayout) rootView, btConfirm, btReSet, tagFilter,
          viewTranslucence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

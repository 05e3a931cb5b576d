/*
 * Binds the list_group_item layout, a CardView holding a FrameLayout, an ExpandableItemIndicator
 * and two text views, to a holder with typed fields. Each inflate path inflates detached,
 * optionally attaches, then calls bind. bind checks all four ids in a fixed order before building
 * the holder. As a result, a caller never sees a holder with a null view, only a
 * NullPointerException naming the first id that is missing.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;
import com.nordaria.view.ExpandableItemIndicator;

public final class ListGroupItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flContainerGroup;

  @NonNull
  public final ExpandableItemIndicator indicator;

  @NonNull
  public final TextView tvIsExpand;

  @NonNull
  public final TextView tvTitle;

  private ListGroupItemBinding(@NonNull CardView rootView, @NonNull FrameLayout flContainerGroup,
      @NonNull ExpandableItemIndicator indicator, @NonNull TextView tvIsExpand,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContainerGroup = flContainerGroup;
    this.indicator = indicator;
    this.tvIsExpand = tvIsExpand;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the item root, which bind expects; any attaching happens
    // by hand afterwards, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Order is fl_container_group, indicator, tv_is_expand, tv_title; for a layout missing both
    // text views, the message names tv_is_expand because the lookups stop at the first failure.
    missingId: {
      id = R.id.fl_container_group;
      FrameLayout flContainerGroup = ViewBindings.findChildViewById(rootView, id);
      if (flContainerGroup == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The found view is assigned to ExpandableItemIndicator without a check, so a view with this
      // id of another type fails with ClassCastException.
      ExpandableItemIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_is_expand;
      TextView tvIsExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvIsExpand == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a CardView root; another root type throws at this cast.
      return new ListGroupItemBinding((CardView) rootView, flContainerGroup, indicator, tvIsExpand,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

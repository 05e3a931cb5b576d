/*
 * Holds the root ConstraintLayout and five text views of the item_record_rapid layout, each looked
 * up once and kept in a final field. The inflate overloads create the view tree and end in bind.
 * bind either returns a binding with every field non-null or throws, naming the first id it could
 * not resolve. No data is bound here; callers set the text views themselves.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ItemRecordRapidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemRecordRapidAmtTv;

  @NonNull
  public final TextView itemRecordRapidCodeTv;

  @NonNull
  public final TextView itemRecordRapidResultTv;

  @NonNull
  public final TextView itemRecordRapidStatusTv;

  @NonNull
  public final TextView itemRecordRapidTimeTv;

  private ItemRecordRapidBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemRecordRapidAmtTv, @NonNull TextView itemRecordRapidCodeTv,
      @NonNull TextView itemRecordRapidResultTv, @NonNull TextView itemRecordRapidStatusTv,
      @NonNull TextView itemRecordRapidTimeTv) {
    this.rootView = rootView;
    this.itemRecordRapidAmtTv = itemRecordRapidAmtTv;
    this.itemRecordRapidCodeTv = itemRecordRapidCodeTv;
    this.itemRecordRapidResultTv = itemRecordRapidResultTv;
    this.itemRecordRapidStatusTv = itemRecordRapidStatusTv;
    this.itemRecordRapidTimeTv = itemRecordRapidTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordRapidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no parent-derived layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordRapidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately by addView. That call
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_record_rapid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordRapidBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id holding the view that was not found.
    // The lookups run in field order, and the first one that fails stops the rest.
    missingId: {
      id = R.id.item_record_rapid_amt_tv;
      TextView itemRecordRapidAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordRapidAmtTv == null) {
        break missingId;
      }

      id = R.id.item_record_rapid_code_tv;
      TextView itemRecordRapidCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordRapidCodeTv == null) {
        break missingId;
      }

      id = R.id.item_record_rapid_result_tv;
      TextView itemRecordRapidResultTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordRapidResultTv == null) {
        break missingId;
      }

      id = R.id.item_record_rapid_status_tv;
      TextView itemRecordRapidStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordRapidStatusTv == null) {
        break missingId;
      }

      id = R.id.item_record_rapid_time_tv;
      TextView itemRecordRapidTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordRapidTimeTv == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a ConstraintLayout.
      return new ItemRecordRapidBinding((ConstraintLayout) rootView, itemRecordRapidAmtTv,
          itemRecordRapidCodeTv, itemRecordRapidResultTv, itemRecordRapidStatusTv,
          itemRecordRapidTimeTv);
    }
    // For example, if the result view is missing, the three earlier lookups succeed and id is
    // item_record_rapid_result_tv when the exception is built from its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the root ConstraintLayout, the arrow image and the four text
 * views of the item_record_online layout. inflate builds the view tree and passes it to bind. bind
 * looks up each child by id in a fixed order and constructs the binding only when all five are
 * found. Otherwise it throws, naming the resource of the first id it could not find, so callers
 * get either a fully populated binding or an exception.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ItemRecordOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemRecordOnlineArrow;

  @NonNull
  public final TextView itemRecordOnlineMoneyTv;

  @NonNull
  public final TextView itemRecordOnlineNameTv;

  @NonNull
  public final TextView itemRecordOnlineStatusTv;

  @NonNull
  public final TextView itemRecordOnlineTimeTv;

  private ItemRecordOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemRecordOnlineArrow, @NonNull TextView itemRecordOnlineMoneyTv,
      @NonNull TextView itemRecordOnlineNameTv, @NonNull TextView itemRecordOnlineStatusTv,
      @NonNull TextView itemRecordOnlineTimeTv) {
    this.rootView = rootView;
    this.itemRecordOnlineArrow = itemRecordOnlineArrow;
    this.itemRecordOnlineMoneyTv = itemRecordOnlineMoneyTv;
    this.itemRecordOnlineNameTv = itemRecordOnlineNameTv;
    this.itemRecordOnlineStatusTv = itemRecordOnlineStatusTv;
    this.itemRecordOnlineTimeTv = itemRecordOnlineTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can derive layout parameters; attaching is
    // done by addView below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_record_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordOnlineBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is assigned
    // before each lookup, so at the break it still names the view that was missing.
    missingId: {
      id = R.id.item_record_online_arrow;
      ImageView itemRecordOnlineArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordOnlineArrow == null) {
        break missingId;
      }

      id = R.id.item_record_online_money_tv;
      TextView itemRecordOnlineMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordOnlineMoneyTv == null) {
        break missingId;
      }

      id = R.id.item_record_online_name_tv;
      TextView itemRecordOnlineNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordOnlineNameTv == null) {
        break missingId;
      }

      id = R.id.item_record_online_status_tv;
      TextView itemRecordOnlineStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordOnlineStatusTv == null) {
        break missingId;
      }

      id = R.id.item_record_online_time_tv;
      TextView itemRecordOnlineTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordOnlineTimeTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ItemRecordOnlineBinding((ConstraintLayout) rootView, itemRecordOnlineArrow,
          itemRecordOnlineMoneyTv, itemRecordOnlineNameTv, itemRecordOnlineStatusTv,
          itemRecordOnlineTimeTv);
    }
    // Reached only through a break. For example, if the money text view is absent, id still holds
    // item_record_online_money_tv, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

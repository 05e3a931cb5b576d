/*
 * Binds the four text children of the item_account_record layout, which holds an amount, time,
 * type and remark, under a LinearLayout root. The inflate methods create the layout, optionally
 * attach it to a parent, and pass it to bind. bind resolves each child by ID into a final field.
 * Each binding instance is tied to one inflated view, so a list item keeps its own binding, and
 * callers set text on the fields directly.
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

public final class ItemAccountRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAccountRecordAmt;

  @NonNull
  public final TextView itemAccountRecordTime;

  @NonNull
  public final TextView itemAccountRecordType;

  @NonNull
  public final TextView itemAccountRemark;

  private ItemAccountRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAccountRecordAmt, @NonNull TextView itemAccountRecordTime,
      @NonNull TextView itemAccountRecordType, @NonNull TextView itemAccountRemark) {
    this.rootView = rootView;
    this.itemAccountRecordAmt = itemAccountRecordAmt;
    this.itemAccountRecordTime = itemAccountRecordTime;
    this.itemAccountRecordType = itemAccountRecordType;
    this.itemAccountRemark = itemAccountRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually so that bind receives the LinearLayout itself rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_account_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountRecordBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run amt, time, type, remark. The first one that returns null breaks out, and id
    // still holds that child's ID for the error message.
    missingId: {
      id = R.id.itemAccountRecordAmt;
      TextView itemAccountRecordAmt = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountRecordAmt == null) {
        break missingId;
      }

      id = R.id.itemAccountRecordTime;
      TextView itemAccountRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountRecordTime == null) {
        break missingId;
      }

      id = R.id.itemAccountRecordType;
      TextView itemAccountRecordType = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountRecordType == null) {
        break missingId;
      }

      // The remark field's ID is itemAccountRemark, without Record, unlike the other three IDs.
      // Any rename in the layout must match this spelling.
      id = R.id.itemAccountRemark;
      TextView itemAccountRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountRemark == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ItemAccountRecordBinding((LinearLayout) rootView, itemAccountRecordAmt,
          itemAccountRecordTime, itemAccountRecordType, itemAccountRemark);
    }
    // The missing ID is converted to its resource name, and a NullPointerException is thrown
    // instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

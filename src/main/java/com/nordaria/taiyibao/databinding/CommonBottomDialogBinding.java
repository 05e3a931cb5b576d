/*
 * View binding for the common bottom dialog layout, with a cancel text and a ListView under a
 * LinearLayout root. inflate hands the inflated root to bind. bind resolves both children by id or
 * throws an exception that names the missing one.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class CommonBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonDialogBottomCancel;

  @NonNull
  public final ListView commonDialogBottomLv;

  private CommonBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonDialogBottomCancel, @NonNull ListView commonDialogBottomLv) {
    this.rootView = rootView;
    this.commonDialogBottomCancel = commonDialogBottomCancel;
    this.commonDialogBottomLv = commonDialogBottomLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When requested, the root is added to the parent on the next
    // step.
    View root = inflater.inflate(R.layout.common_bottom_dialog, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent is not handled here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // The cancel view is checked before the list, so if both are absent, the cancel id is the one
    // reported.
    missingId: {
      id = R.id.common_dialog_bottom_cancel;
      TextView commonDialogBottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogBottomCancel == null) {
        break missingId;
      }

      id = R.id.common_dialog_bottom_lv;
      ListView commonDialogBottomLv = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogBottomLv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new CommonBottomDialogBinding((LinearLayout) rootView, commonDialogBottomCancel,
          commonDialogBottomLv);
    }
    // Resolves the numeric id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

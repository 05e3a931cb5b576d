/*
 * Binds the dialog_change_card layout, a LinearLayout root with a close image, a RecyclerView, and
 * title and sure-button text views, to typed fields. inflate builds the tree and calls bind, which
 * looks up the four children in order. bind builds the object only when none of them is null;
 * otherwise it throws with the missing ID.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class DialogChangeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView changeCardClose;

  @NonNull
  public final RecyclerView changeCardRv;

  /**
   * Declared as TextView, so the view at this ID may be a TextView or any subclass of it, such as
   * Button. A view of any other class fails the assignment in bind.
   */
  @NonNull
  public final TextView changeCardSureBtn;

  @NonNull
  public final TextView changeCardTitle;

  private DialogChangeCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changeCardClose, @NonNull RecyclerView changeCardRv,
      @NonNull TextView changeCardSureBtn, @NonNull TextView changeCardTitle) {
    this.rootView = rootView;
    this.changeCardClose = changeCardClose;
    this.changeCardRv = changeCardRv;
    this.changeCardSureBtn = changeCardSureBtn;
    this.changeCardTitle = changeCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_card, parent, false);
    // Attaching after inflation keeps the returned value bound to the new root. parent must not be
    // null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeCardBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // If rootView has no children at all, the first lookup, change_card_close, fails and that ID
    // is reported.
    missingId: {
      id = R.id.change_card_close;
      ImageView changeCardClose = ViewBindings.findChildViewById(rootView, id);
      if (changeCardClose == null) {
        break missingId;
      }

      id = R.id.change_card_rv;
      RecyclerView changeCardRv = ViewBindings.findChildViewById(rootView, id);
      if (changeCardRv == null) {
        break missingId;
      }

      id = R.id.change_card_sure_btn;
      TextView changeCardSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeCardSureBtn == null) {
        break missingId;
      }

      id = R.id.change_card_title;
      TextView changeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeCardTitle == null) {
        break missingId;
      }

      return new DialogChangeCardBinding((LinearLayout) rootView, changeCardClose, changeCardRv,
          changeCardSureBtn, changeCardTitle);
    }
    // id here is always the one that failed, since every break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

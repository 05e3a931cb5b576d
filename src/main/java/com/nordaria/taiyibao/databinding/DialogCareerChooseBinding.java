/*
 * Binds the dialog_career_choose layout, a ConstraintLayout root, to typed fields: a close image,
 * an ok button, a title text view, and two RecyclerView and PageStateView pairs labeled one and
 * two. Both inflate overloads produce the tree and forward it to bind. bind resolves the seven
 * children in a fixed order, leaves its labeled block on the first null lookup, and turns that ID
 * into the text of a NullPointerException. A returned binding therefore has every field set, and
 * the root is reachable only through getRoot.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.widget.PageStateView;

public final class DialogCareerChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCareerChooseClose;

  @NonNull
  public final Button dialogCareerChooseOkBtn;

  @NonNull
  public final TextView dialogCareerChooseTitle;

  /**
   * The one and two lists each have a matching PageStateView field, and bind requires all four
   * views. A layout that drops either state view therefore fails even if both lists exist.
   */
  @NonNull
  public final RecyclerView dialogCareerOneRv;

  @NonNull
  public final PageStateView dialogCareerOneStateView;

  @NonNull
  public final RecyclerView dialogCareerTwoRv;

  @NonNull
  public final PageStateView dialogCareerTwoStateView;

  private DialogCareerChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCareerChooseClose, @NonNull Button dialogCareerChooseOkBtn,
      @NonNull TextView dialogCareerChooseTitle, @NonNull RecyclerView dialogCareerOneRv,
      @NonNull PageStateView dialogCareerOneStateView, @NonNull RecyclerView dialogCareerTwoRv,
      @NonNull PageStateView dialogCareerTwoStateView) {
    this.rootView = rootView;
    this.dialogCareerChooseClose = dialogCareerChooseClose;
    this.dialogCareerChooseOkBtn = dialogCareerChooseOkBtn;
    this.dialogCareerChooseTitle = dialogCareerChooseTitle;
    this.dialogCareerOneRv = dialogCareerOneRv;
    this.dialogCareerOneStateView = dialogCareerOneStateView;
    this.dialogCareerTwoRv = dialogCareerTwoRv;
    this.dialogCareerTwoStateView = dialogCareerTwoStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCareerChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCareerChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added through
    // addView, which needs a non-null parent, and the method still returns the binding for the
    // inflated root rather than for parent.
    View root = inflater.inflate(R.layout.dialog_career_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCareerChooseBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Lookups run in this order: close, ok button, title, one list, one state view, two list, two
    // state view. For example, a layout where only the two state view is absent passes six lookups
    // and reports dialog_career_two_state_view.
    missingId: {
      id = R.id.dialog_career_choose_close;
      ImageView dialogCareerChooseClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogCareerChooseClose == null) {
        break missingId;
      }

      id = R.id.dialog_career_choose_ok_btn;
      Button dialogCareerChooseOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCareerChooseOkBtn == null) {
        break missingId;
      }

      id = R.id.dialog_career_choose_title;
      TextView dialogCareerChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCareerChooseTitle == null) {
        break missingId;
      }

      id = R.id.dialog_career_one_rv;
      RecyclerView dialogCareerOneRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCareerOneRv == null) {
        break missingId;
      }

      id = R.id.dialog_career_one_state_view;
      PageStateView dialogCareerOneStateView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCareerOneStateView == null) {
        break missingId;
      }

      id = R.id.dialog_career_two_rv;
      RecyclerView dialogCareerTwoRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCareerTwoRv == null) {
        break missingId;
      }

      id = R.id.dialog_career_two_state_view;
      PageStateView dialogCareerTwoStateView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCareerTwoStateView == null) {
        break missingId;
      }

      return new DialogCareerChooseBinding((ConstraintLayout) rootView, dialogCareerChooseClose,
          dialogCareerChooseOkBtn, dialogCareerChooseTitle, dialogCareerOneRv,
          dialogCareerOneStateView, dialogCareerTwoRv, dialogCareerTwoStateView);
    }
    // getResourceName gives the package-qualified name for id, so the exception identifies the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

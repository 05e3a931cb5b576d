/*
 * Binds the dialog_career layout, a ConstraintLayout root, to eight typed child fields: images for
 * an arrow and a close control, a nested ConstraintLayout with its text view, content and title
 * text views, an ok button, and a WheelView from the com.nordaria.wheelview package. The inflate
 * overloads create the view tree and pass it to bind, which looks up the eight children in
 * declaration order and constructs the object only after every lookup returns a view. A layout
 * that lacks any child therefore fails at inflation time with a NullPointerException naming the
 * first missing ID, not later when a field is used.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;
import com.nordaria.wheelview.view.WheelView;

public final class DialogCareerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCareerArrow;

  /**
   * A ConstraintLayout nested inside the root; it is a separate view from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogCareerChooseCl;

  @NonNull
  public final TextView dialogCareerChooseTv;

  @NonNull
  public final ImageView dialogCareerClose;

  @NonNull
  public final TextView dialogCareerContent;

  @NonNull
  public final Button dialogCareerOkBtn;

  /**
   * The assignment in bind fails with ClassCastException if the view carrying this ID is not a
   * WheelView.
   */
  @NonNull
  public final WheelView dialogCareerThirdWv;

  @NonNull
  public final TextView dialogCareerTitle;

  private DialogCareerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCareerArrow, @NonNull ConstraintLayout dialogCareerChooseCl,
      @NonNull TextView dialogCareerChooseTv, @NonNull ImageView dialogCareerClose,
      @NonNull TextView dialogCareerContent, @NonNull Button dialogCareerOkBtn,
      @NonNull WheelView dialogCareerThirdWv, @NonNull TextView dialogCareerTitle) {
    this.rootView = rootView;
    this.dialogCareerArrow = dialogCareerArrow;
    this.dialogCareerChooseCl = dialogCareerChooseCl;
    this.dialogCareerChooseTv = dialogCareerChooseTv;
    this.dialogCareerClose = dialogCareerClose;
    this.dialogCareerContent = dialogCareerContent;
    this.dialogCareerOkBtn = dialogCareerOkBtn;
    this.dialogCareerThirdWv = dialogCareerThirdWv;
    this.dialogCareerTitle = dialogCareerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCareerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached and without layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout parameters. Attaching is done by addView, so
    // the view passed to bind is always the layout's own root, never parent.
    View root = inflater.inflate(R.layout.dialog_career, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCareerBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // With eight checks, order matters for diagnosis. If dialog_career_close and
    // dialog_career_title are both absent, id holds dialog_career_close when the block exits, so
    // only that ID is reported.
    missingId: {
      id = R.id.dialog_career_arrow;
      ImageView dialogCareerArrow = ViewBindings.findChildViewById(rootView, id);
      if (dialogCareerArrow == null) {
        break missingId;
      }

      id = R.id.dialog_career_choose_cl;
      ConstraintLayout dialogCareerChooseCl = ViewBindings.findChildViewById(rootView, id);
      if (dialogCareerChooseCl == null) {
        break missingId;
      }

      id = R.id.dialog_career_choose_tv;
      TextView dialogCareerChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCareerChooseTv == null) {
        break missingId;
      }

      id = R.id.dialog_career_close;
      ImageView dialogCareerClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogCareerClose == null) {
        break missingId;
      }

      id = R.id.dialog_career_content;
      TextView dialogCareerContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogCareerContent == null) {
        break missingId;
      }

      id = R.id.dialog_career_ok_btn;
      Button dialogCareerOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCareerOkBtn == null) {
        break missingId;
      }

      id = R.id.dialog_career_third_wv;
      WheelView dialogCareerThirdWv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCareerThirdWv == null) {
        break missingId;
      }

      id = R.id.dialog_career_title;
      TextView dialogCareerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCareerTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout.
      return new DialogCareerBinding((ConstraintLayout) rootView, dialogCareerArrow,
          dialogCareerChooseCl, dialogCareerChooseTv, dialogCareerClose, dialogCareerContent,
          dialogCareerOkBtn, dialogCareerThirdWv, dialogCareerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

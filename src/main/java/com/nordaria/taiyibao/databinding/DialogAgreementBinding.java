/*
 * Binds the dialog_agreement layout, a LinearLayout root with a content text view and two buttons,
 * to typed fields that callers use directly. bind checks the content view, then the exit button,
 * then the ok button, and builds the object only when all three exist. Both inflate overloads end
 * in bind, so a missing child surfaces as soon as the layout is inflated.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogAgreementContent;

  @NonNull
  public final Button dialogAgreementExit;

  @NonNull
  public final Button dialogAgreementOk;

  private DialogAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogAgreementContent, @NonNull Button dialogAgreementExit,
      @NonNull Button dialogAgreementOk) {
    this.rootView = rootView;
    this.dialogAgreementContent = dialogAgreementContent;
    this.dialogAgreementExit = dialogAgreementExit;
    this.dialogAgreementOk = dialogAgreementOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // A labeled block stands in for nested ifs. Each failed lookup jumps to the throw below, with
    // id naming the view that failed. For example, a layout that lacks only dialog_agreement_ok
    // passes the first two checks and reports that ID.
    missingId: {
      id = R.id.dialog_agreement_content;
      TextView dialogAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgreementContent == null) {
        break missingId;
      }

      id = R.id.dialog_agreement_exit;
      Button dialogAgreementExit = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgreementExit == null) {
        break missingId;
      }

      id = R.id.dialog_agreement_ok;
      Button dialogAgreementOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgreementOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogAgreementBinding((LinearLayout) rootView, dialogAgreementContent,
          dialogAgreementExit, dialogAgreementOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the root LinearLayout of the dialog_service_helper layout and its two
 * buttons, an action button and a cancel button. inflate creates the tree and passes it to bind.
 * bind finds both buttons or throws, naming the missing id.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class DialogServiceHelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogServiceBtn;

  @NonNull
  public final Button dialogServiceCancelBtn;

  private DialogServiceHelperBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogServiceBtn, @NonNull Button dialogServiceCancelBtn) {
    this.rootView = rootView;
    this.dialogServiceBtn = dialogServiceBtn;
    this.dialogServiceCancelBtn = dialogServiceCancelBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_service_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceHelperBinding bind(@NonNull View rootView) {
    int id;
    // dialog_service_btn is checked before dialog_service_cancel_btn, so when both are absent the
    // message names only the first.
    missingId: {
      id = R.id.dialog_service_btn;
      Button dialogServiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogServiceBtn == null) {
        break missingId;
      }

      id = R.id.dialog_service_cancel_btn;
      Button dialogServiceCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogServiceCancelBtn == null) {
        break missingId;
      }

      // Both buttons are non-null here, and the cast needs the root to be a LinearLayout.
      return new DialogServiceHelperBinding((LinearLayout) rootView, dialogServiceBtn,
          dialogServiceCancelBtn);
    }
    // getResourceName turns the int id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the root LinearLayout of the dialog_update_version layout and five
 * children: code and content texts, a delete image, a line typed as a plain View, and a now text.
 * inflate builds the tree and passes it to bind. bind checks each child in turn and either builds
 * the object or throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView updateVersionCodeTv;

  @NonNull
  public final TextView updateVersionContentTv;

  @NonNull
  public final ImageView updateVersionDeleteIv;

  /**
   * Typed as View, so any widget with this id in the layout satisfies bind, and callers get only
   * View methods.
   */
  @NonNull
  public final View updateVersionLine;

  @NonNull
  public final TextView updateVersionNowTv;

  private DialogUpdateVersionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView updateVersionCodeTv, @NonNull TextView updateVersionContentTv,
      @NonNull ImageView updateVersionDeleteIv, @NonNull View updateVersionLine,
      @NonNull TextView updateVersionNowTv) {
    this.rootView = rootView;
    this.updateVersionCodeTv = updateVersionCodeTv;
    this.updateVersionContentTv = updateVersionContentTv;
    this.updateVersionDeleteIv = updateVersionDeleteIv;
    this.updateVersionLine = updateVersionLine;
    this.updateVersionNowTv = updateVersionNowTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached first. Attaching happens below only when attachToParent is true, and
    // bind runs either way.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order code, content, delete, line, now. id always holds the view being
    // searched, which is what the throw reports.
    missingId: {
      id = R.id.updateVersionCodeTv;
      TextView updateVersionCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionCodeTv == null) {
        break missingId;
      }

      id = R.id.updateVersionContentTv;
      TextView updateVersionContentTv = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionContentTv == null) {
        break missingId;
      }

      id = R.id.updateVersionDeleteIv;
      ImageView updateVersionDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionDeleteIv == null) {
        break missingId;
      }

      id = R.id.updateVersionLine;
      View updateVersionLine = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionLine == null) {
        break missingId;
      }

      id = R.id.updateVersionNowTv;
      TextView updateVersionNowTv = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionNowTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the cast needs a LinearLayout
      // root.
      return new DialogUpdateVersionBinding((LinearLayout) rootView, updateVersionCodeTv,
          updateVersionContentTv, updateVersionDeleteIv, updateVersionLine, updateVersionNowTv);
    }
    // For example, with updateVersionDeleteIv absent, two lookups pass and the third breaks with
    // id equal to R.id.updateVersionDeleteIv. That name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_download_progress layout: a ProgressBar and two TextViews inside a
 * ConstraintLayout root. inflate creates the view tree and bind resolves the three children by id.
 * bind returns a binding only when all three children are found; otherwise it throws with the
 * missing id's resource name. Callers then update the progress views through the public fields.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

/**
 * Holds direct references to the three views so callers avoid repeated lookups; it keeps no state
 * beyond those references.
 */
public final class DialogDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar dialogDownloadProgressBar;

  @NonNull
  public final TextView dialogDownloadProgressNumTv;

  @NonNull
  public final TextView dialogDownloadProgressTitle;

  private DialogDownloadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar dialogDownloadProgressBar, @NonNull TextView dialogDownloadProgressNumTv,
      @NonNull TextView dialogDownloadProgressTitle) {
    this.rootView = rootView;
    this.dialogDownloadProgressBar = dialogDownloadProgressBar;
    this.dialogDownloadProgressNumTv = dialogDownloadProgressNumTv;
    this.dialogDownloadProgressTitle = dialogDownloadProgressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is deferred to addView so the same path
    // serves both attached and detached inflation.
    View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id still naming that view, so
    // only one missing view is ever reported.
    missingId: {
      id = R.id.dialog_download_progress_bar;
      ProgressBar dialogDownloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogDownloadProgressBar == null) {
        break missingId;
      }

      id = R.id.dialog_download_progress_num_tv;
      TextView dialogDownloadProgressNumTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDownloadProgressNumTv == null) {
        break missingId;
      }

      id = R.id.dialog_download_progress_title;
      TextView dialogDownloadProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogDownloadProgressTitle == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even though every child was found.
      return new DialogDownloadProgressBinding((ConstraintLayout) rootView,
          dialogDownloadProgressBar, dialogDownloadProgressNumTv, dialogDownloadProgressTitle);
    }
    // Example: if only dialog_download_progress_title is missing, the first two lookups succeed
    // and the message names dialog_download_progress_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

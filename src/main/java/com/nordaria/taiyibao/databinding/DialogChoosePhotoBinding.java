/*
 * Binds the four TextView children of the dialog_choose_photo layout under its LinearLayout root.
 * The inflate overloads build the view tree and pass it to bind. bind looks up each child by id
 * and either returns a binding holding all four or throws, naming the first id it could not find.
 * The binding only holds references and adds no listeners.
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

/**
 * Instances come only from bind, so once an instance exists every public field is non-null.
 */
public final class DialogChoosePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogChooseFile;

  @NonNull
  public final TextView dialogChoosePhoto;

  @NonNull
  public final TextView dialogChoosePhotoCancel;

  @NonNull
  public final TextView dialogTakePhoto;

  private DialogChoosePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogChooseFile, @NonNull TextView dialogChoosePhoto,
      @NonNull TextView dialogChoosePhotoCancel, @NonNull TextView dialogTakePhoto) {
    this.rootView = rootView;
    this.dialogChooseFile = dialogChooseFile;
    this.dialogChoosePhoto = dialogChoosePhoto;
    this.dialogChoosePhotoCancel = dialogChoosePhotoCancel;
    this.dialogTakePhoto = dialogTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id still names the view that failed,
    // and the later lookups are skipped.
    missingId: {
      id = R.id.dialog_choose_file;
      TextView dialogChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (dialogChooseFile == null) {
        break missingId;
      }

      id = R.id.dialog_choose_photo;
      TextView dialogChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (dialogChoosePhoto == null) {
        break missingId;
      }

      id = R.id.dialog_choose_photo_cancel;
      TextView dialogChoosePhotoCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogChoosePhotoCancel == null) {
        break missingId;
      }

      id = R.id.dialog_take_photo;
      TextView dialogTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (dialogTakePhoto == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DialogChoosePhotoBinding((LinearLayout) rootView, dialogChooseFile,
          dialogChoosePhoto, dialogChoosePhotoCancel, dialogTakePhoto);
    }
    // Example: if dialog_choose_photo is absent, id here is R.id.dialog_choose_photo and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

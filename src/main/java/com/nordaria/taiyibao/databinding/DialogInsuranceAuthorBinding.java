/*
 * Binds the dialog_insurance_author layout: a ConstraintLayout root holding a content TextView
 * inside a NestedScrollView, a close ImageView, a confirm Button and a title TextView. The two
 * inflate overloads create the hierarchy and forward it to bind. bind resolves the five children
 * in declaration order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The binding exposes the views as final public
 * fields and adds no behavior, so setting text, scrolling and click handling are left to the
 * caller.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

/**
 * Construction goes only through bind, so holders of an instance can use all five fields without
 * null checks.
 */
public final class DialogInsuranceAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogAuthorContentTv;

  @NonNull
  public final NestedScrollView dialogAuthorSc;

  @NonNull
  public final ImageView dialogInsuranceAuthorClose;

  @NonNull
  public final Button dialogInsuranceAuthorSureBtn;

  @NonNull
  public final TextView dialogInsuranceAuthorTitle;

  private DialogInsuranceAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogAuthorContentTv, @NonNull NestedScrollView dialogAuthorSc,
      @NonNull ImageView dialogInsuranceAuthorClose, @NonNull Button dialogInsuranceAuthorSureBtn,
      @NonNull TextView dialogInsuranceAuthorTitle) {
    this.rootView = rootView;
    this.dialogAuthorContentTv = dialogAuthorContentTv;
    this.dialogAuthorSc = dialogAuthorSc;
    this.dialogInsuranceAuthorClose = dialogInsuranceAuthorClose;
    this.dialogInsuranceAuthorSureBtn = dialogInsuranceAuthorSureBtn;
    this.dialogInsuranceAuthorTitle = dialogInsuranceAuthorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsuranceAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attaching; the returned
    // root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsuranceAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater so the binding controls attachment itself;
    // true with a null parent cannot be attached.
    View root = inflater.inflate(R.layout.dialog_insurance_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceAuthorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view it was searching for.
    missingId: {
      id = R.id.dialog_author_content_tv;
      TextView dialogAuthorContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogAuthorContentTv == null) {
        break missingId;
      }

      id = R.id.dialog_author_sc;
      // Assigning the lookup to NestedScrollView means a view with this id of another class fails
      // with ClassCastException rather than being reported missing.
      NestedScrollView dialogAuthorSc = ViewBindings.findChildViewById(rootView, id);
      if (dialogAuthorSc == null) {
        break missingId;
      }

      id = R.id.dialog_insurance_author_close;
      ImageView dialogInsuranceAuthorClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogInsuranceAuthorClose == null) {
        break missingId;
      }

      id = R.id.dialog_insurance_author_sure_btn;
      // The confirm control must be a Button; a plain TextView with this id would fail the
      // assignment.
      Button dialogInsuranceAuthorSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogInsuranceAuthorSureBtn == null) {
        break missingId;
      }

      id = R.id.dialog_insurance_author_title;
      TextView dialogInsuranceAuthorTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogInsuranceAuthorTitle == null) {
        break missingId;
      }

      // All five children were found; the root is cast to ConstraintLayout, which throws if the
      // layout's root is of another class.
      return new DialogInsuranceAuthorBinding((ConstraintLayout) rootView, dialogAuthorContentTv,
          dialogAuthorSc, dialogInsuranceAuthorClose, dialogInsuranceAuthorSureBtn,
          dialogInsuranceAuthorTitle);
    }
    // Example: if the close icon is missing, the first two lookups succeed, id holds
    // R.id.dialog_insurance_author_close, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

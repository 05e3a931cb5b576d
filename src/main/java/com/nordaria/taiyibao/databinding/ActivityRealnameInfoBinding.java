/*
 * Holds typed references to the views of the real-name form layout: three text inputs, a
 * certificate-type label and a submit label under a LinearLayout root. Callers either inflate the
 * layout, which ends in bind, or hand an already inflated view to bind directly. bind looks each
 * child up by id and builds the instance only when all five are present; otherwise it throws with
 * the resource name of the first one it could not find.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ActivityRealnameInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText realCertNoEt;

  @NonNull
  public final EditText realPhoneEt;

  @NonNull
  public final TextView realUserCertType;

  @NonNull
  public final EditText realUserNameEt;

  @NonNull
  public final TextView realnameSubmit;

  private ActivityRealnameInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText realCertNoEt,
      @NonNull EditText realPhoneEt, @NonNull TextView realUserCertType,
      @NonNull EditText realUserNameEt, @NonNull TextView realnameSubmit) {
    this.rootView = rootView;
    this.realCertNoEt = realCertNoEt;
    this.realPhoneEt = realPhoneEt;
    this.realUserCertType = realUserCertType;
    this.realUserNameEt = realUserNameEt;
    this.realnameSubmit = realnameSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealnameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealnameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false even when a parent is given, so the parent
    // still supplies layout params; attaching is then done by addView, and only when asked.
    View root = inflater.inflate(R.layout.activity_realname_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealnameInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.real_cert_no_et;
      EditText realCertNoEt = ViewBindings.findChildViewById(rootView, id);
      if (realCertNoEt == null) {
        break missingId;
      }

      id = R.id.real_phone_et;
      EditText realPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (realPhoneEt == null) {
        break missingId;
      }

      id = R.id.real_user_cert_type;
      TextView realUserCertType = ViewBindings.findChildViewById(rootView, id);
      if (realUserCertType == null) {
        break missingId;
      }

      id = R.id.real_user_name_et;
      EditText realUserNameEt = ViewBindings.findChildViewById(rootView, id);
      if (realUserNameEt == null) {
        break missingId;
      }

      id = R.id.realname_submit;
      TextView realnameSubmit = ViewBindings.findChildViewById(rootView, id);
      if (realnameSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityRealnameInfoBinding((LinearLayout) rootView, realCertNoEt, realPhoneEt,
          realUserCertType, realUserNameEt, realnameSubmit);
    }
    // id still holds the last id tried, so if real_cert_no_et is found but real_phone_et is not,
    // the message carries the full resource name of real_phone_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the root LinearLayout of the dialog_revise_bind layout and its six
 * child views: a bind button, phone and code fields, send-code and voice-verify labels, and a
 * title. inflate builds the view tree and hands it to bind, and bind can also be called on an
 * existing view. bind builds the object only when every child is found; otherwise it throws and
 * names the first absent id.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class DialogReviseBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogReviseBindBtn;

  @NonNull
  public final EditText dialogReviseCodeEt;

  @NonNull
  public final TextView dialogReviseSendCode;

  @NonNull
  public final EditText dialogReviseTelEt;

  @NonNull
  public final TextView dialogReviseTitleTv;

  @NonNull
  public final TextView dialogReviseVoiceVerify;

  /**
   * Private, so every instance comes from bind after each view has been checked as non-null.
   */
  private DialogReviseBindBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogReviseBindBtn, @NonNull EditText dialogReviseCodeEt,
      @NonNull TextView dialogReviseSendCode, @NonNull EditText dialogReviseTelEt,
      @NonNull TextView dialogReviseTitleTv, @NonNull TextView dialogReviseVoiceVerify) {
    this.rootView = rootView;
    this.dialogReviseBindBtn = dialogReviseBindBtn;
    this.dialogReviseCodeEt = dialogReviseCodeEt;
    this.dialogReviseSendCode = dialogReviseSendCode;
    this.dialogReviseTelEt = dialogReviseTelEt;
    this.dialogReviseTitleTv = dialogReviseTitleTv;
    this.dialogReviseVoiceVerify = dialogReviseVoiceVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviseBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviseBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater can still take layout params from
    // parent. The view is added by hand below and then validated by bind.
    View root = inflater.inflate(R.layout.dialog_revise_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviseBindBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first view not
    // found, and the later views are not searched.
    missingId: {
      id = R.id.dialog_revise_bind_btn;
      Button dialogReviseBindBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviseBindBtn == null) {
        break missingId;
      }

      id = R.id.dialog_revise_code_et;
      EditText dialogReviseCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviseCodeEt == null) {
        break missingId;
      }

      id = R.id.dialog_revise_send_code;
      TextView dialogReviseSendCode = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviseSendCode == null) {
        break missingId;
      }

      id = R.id.dialog_revise_tel_et;
      EditText dialogReviseTelEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviseTelEt == null) {
        break missingId;
      }

      id = R.id.dialog_revise_title_tv;
      TextView dialogReviseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviseTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_revise_voice_verify;
      TextView dialogReviseVoiceVerify = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviseVoiceVerify == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when every
      // child exists.
      return new DialogReviseBindBinding((LinearLayout) rootView, dialogReviseBindBtn,
          dialogReviseCodeEt, dialogReviseSendCode, dialogReviseTelEt, dialogReviseTitleTv,
          dialogReviseVoiceVerify);
    }
    // For example, if dialog_revise_code_et is absent, the button check passes and id stays
    // R.id.dialog_revise_code_et. The message then ends with a name of the form
    // package:id/dialog_revise_code_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

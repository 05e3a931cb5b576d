/*
 * Holds typed references to the views of R.layout.fragment_verify_phone, whose root is a
 * LinearLayout. They cover two EditTexts, a delete ImageView, send-code, next, manual-audit and
 * top-tip TextViews, and an included toolbar wrapped as ToolbarBinding. Both inflate overloads
 * inflate without attaching, optionally add the root to the given parent, and finish in bind. bind
 * resolves the eight ids in a fixed order, stops at the first id it cannot find, and throws a
 * NullPointerException naming that resource; otherwise it returns an instance whose fields are all
 * non-null.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

/**
 * A view binding class for the layout 'fragment_verify_phone.xml'.
 */
public final class FragmentVerifyPhoneBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot as the layout's LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with the ID {@code verify_phone_audit_next}.
   */
  @NonNull
  public final TextView verifyPhoneAuditNext;

  /**
   * A view with the ID {@code verify_phone_code_et}.
   */
  @NonNull
  public final EditText verifyPhoneCodeEt;

  /**
   * A view with the ID {@code verify_phone_delete_iv}.
   */
  @NonNull
  public final ImageView verifyPhoneDeleteIv;

  /**
   * A view with the ID {@code verify_phone_et}.
   */
  @NonNull
  public final EditText verifyPhoneEt;

  /**
   * A view with the ID {@code verify_phone_manual_audit}.
   */
  @NonNull
  public final TextView verifyPhoneManualAudit;

  /**
   * A view with the ID {@code verify_phone_send_code}.
   */
  @NonNull
  public final TextView verifyPhoneSendCode;

  /**
   * A view encapsulated by the view binding class.
   */
  @NonNull
  public final ToolbarBinding verifyPhoneToolbar;

  /**
   * A view with the ID {@code verify_phone_top_tip}.
   */
  @NonNull
  public final TextView verifyPhoneTopTip;

  /**
   * Private: instances come only from bind, once every view has been found.
   */
  private FragmentVerifyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView verifyPhoneAuditNext, @NonNull EditText verifyPhoneCodeEt,
      @NonNull ImageView verifyPhoneDeleteIv, @NonNull EditText verifyPhoneEt,
      @NonNull TextView verifyPhoneManualAudit, @NonNull TextView verifyPhoneSendCode,
      @NonNull ToolbarBinding verifyPhoneToolbar, @NonNull TextView verifyPhoneTopTip) {
    this.rootView = rootView;
    this.verifyPhoneAuditNext = verifyPhoneAuditNext;
    this.verifyPhoneCodeEt = verifyPhoneCodeEt;
    this.verifyPhoneDeleteIv = verifyPhoneDeleteIv;
    this.verifyPhoneEt = verifyPhoneEt;
    this.verifyPhoneManualAudit = verifyPhoneManualAudit;
    this.verifyPhoneSendCode = verifyPhoneSendCode;
    this.verifyPhoneToolbar = verifyPhoneToolbar;
    this.verifyPhoneTopTip = verifyPhoneTopTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and has no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns this layout's root, not the parent. Attaching
    // is done by addView, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks out with id naming the view that was missing.
    missingId: {
      id = R.id.verify_phone_audit_next;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches.
      TextView verifyPhoneAuditNext = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneAuditNext == null) {
        break missingId;
      }

      id = R.id.verify_phone_code_et;
      EditText verifyPhoneCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneCodeEt == null) {
        break missingId;
      }

      id = R.id.verify_phone_delete_iv;
      ImageView verifyPhoneDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneDeleteIv == null) {
        break missingId;
      }

      id = R.id.verify_phone_et;
      EditText verifyPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneEt == null) {
        break missingId;
      }

      id = R.id.verify_phone_manual_audit;
      TextView verifyPhoneManualAudit = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneManualAudit == null) {
        break missingId;
      }

      id = R.id.verify_phone_send_code;
      TextView verifyPhoneSendCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneSendCode == null) {
        break missingId;
      }

      id = R.id.verify_phone_toolbar;
      // The included toolbar is located as a generic View before being wrapped.
      View verifyPhoneToolbar = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind resolves the toolbar's inner views, so a fault there surfaces before
      // the top-tip id is checked.
      ToolbarBinding binding_verifyPhoneToolbar = ToolbarBinding.bind(verifyPhoneToolbar);

      id = R.id.verify_phone_top_tip;
      TextView verifyPhoneTopTip = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneTopTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentVerifyPhoneBinding((LinearLayout) rootView, verifyPhoneAuditNext,
          verifyPhoneCodeEt, verifyPhoneDeleteIv, verifyPhoneEt, verifyPhoneManualAudit,
          verifyPhoneSendCode, binding_verifyPhoneToolbar, verifyPhoneTopTip);
    }
    // getResourceName converts the numeric id into a resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

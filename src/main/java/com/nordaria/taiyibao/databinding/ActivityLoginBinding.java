/*
 * Gives typed access to the login layout's views through plain view binding, with no variables and
 * no rebinding. bind looks up each required child by id in a fixed order and binds the login_way
 * include through ViewLoginWayBinding. Only then does it build the instance. The first id that
 * cannot be found stops the search and is reported in a NullPointerException. Both inflate methods
 * end in bind, so each instance comes from that checked path and each view field it holds was
 * found.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nordaria.taiyibao.R;

/**
 * View binding for activity_login: the account and password (or code) fields, the agreement box and the other ways to sign in.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout root, cast from the view given to bind. getRoot returns it, and it is not looked up
   * by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox loginAgreementCb;

  @NonNull
  public final TextView loginBasicVersionEntry;

  @NonNull
  public final LinearLayout loginContentView;

  @NonNull
  public final Button loginNow;

  @NonNull
  public final TextView loginPrivacy;

  @NonNull
  public final EditText loginPwdEt;

  @NonNull
  public final TextView loginSendCode;

  @NonNull
  public final TextView loginUserAgreement;

  @NonNull
  public final EditText loginUsernameEt;

  /**
   * A nested view binding for the included login_way layout, built from the include's root view.
   */
  @NonNull
  public final ViewLoginWayBinding loginWay;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox loginAgreementCb, @NonNull TextView loginBasicVersionEntry, @NonNull LinearLayout loginContentView, @NonNull Button loginNow, @NonNull TextView loginPrivacy, @NonNull EditText loginPwdEt, @NonNull TextView loginSendCode, @NonNull TextView loginUserAgreement, @NonNull EditText loginUsernameEt, @NonNull ViewLoginWayBinding loginWay) {
    this.rootView = rootView;
    this.loginAgreementCb = loginAgreementCb;
    this.loginBasicVersionEntry = loginBasicVersionEntry;
    this.loginContentView = loginContentView;
    this.loginNow = loginNow;
    this.loginPrivacy = loginPrivacy;
    this.loginPwdEt = loginPwdEt;
    this.loginSendCode = loginSendCode;
    this.loginUserAgreement = loginUserAgreement;
    this.loginUsernameEt = loginUsernameEt;
    this.loginWay = loginWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching: the parent supplies layout parameters
    // and addView does the attaching. bind then runs on the root in both cases.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor while id still holds the
    // id that failed. Example: if login_pwd_et is absent, the first five lookups succeed, id is
    // set to login_pwd_et, and the break skips the rest, so the exception names that resource.
    missingId: {
      id = R.id.login_agreement_cb;
      // findChildViewById searches under the root and returns null when no view has this id.
      CheckBox loginAgreementCb = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementCb == null) {
        break missingId;
      }
      id = R.id.login_basic_version_entry;
      TextView loginBasicVersionEntry = ViewBindings.findChildViewById(rootView, id);
      if (loginBasicVersionEntry == null) {
        break missingId;
      }
      id = R.id.login_content_view;
      LinearLayout loginContentView = ViewBindings.findChildViewById(rootView, id);
      if (loginContentView == null) {
        break missingId;
      }
      id = R.id.login_now;
      Button loginNow = ViewBindings.findChildViewById(rootView, id);
      if (loginNow == null) {
        break missingId;
      }
      id = R.id.login_privacy;
      TextView loginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacy == null) {
        break missingId;
      }
      id = R.id.login_pwd_et;
      EditText loginPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdEt == null) {
        break missingId;
      }
      id = R.id.login_send_code;
      TextView loginSendCode = ViewBindings.findChildViewById(rootView, id);
      if (loginSendCode == null) {
        break missingId;
      }
      id = R.id.login_user_agreement;
      TextView loginUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (loginUserAgreement == null) {
        break missingId;
      }
      id = R.id.login_username_et;
      EditText loginUsernameEt = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameEt == null) {
        break missingId;
      }
      id = R.id.login_way;
      // The include is found as a plain View and turned into its binding only once it is known to
      // exist.
      View loginWay = ViewBindings.findChildViewById(rootView, id);
      if (loginWay == null) {
        break missingId;
      }
      ViewLoginWayBinding binding_loginWay = ViewLoginWayBinding.bind(loginWay);
      // The cast requires the layout root to be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, loginAgreementCb, loginBasicVersionEntry, loginContentView, loginNow, loginPrivacy, loginPwdEt, loginSendCode, loginUserAgreement, loginUsernameEt, binding_loginWay);
    }
    // Reached only through a break. getResourceName turns the failed id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

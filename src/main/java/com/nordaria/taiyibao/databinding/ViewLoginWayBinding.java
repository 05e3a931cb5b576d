/*
 * View binding for view_login_way, holding the LinearLayout root and four children: three text
 * views and an inner LinearLayout. inflate creates the layout without attaching it, adds it to the
 * parent if asked, and passes it to bind. bind finds each child by id one after another and stops
 * at the first missing one, throwing a NullPointerException that carries that id's resource name.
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

public final class ViewLoginWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginWayContact;

  @NonNull
  public final LinearLayout loginWayContent;

  @NonNull
  public final TextView loginWayEnter;

  @NonNull
  public final TextView loginWayForgetPwd;

  private ViewLoginWayBinding(@NonNull LinearLayout rootView, @NonNull TextView loginWayContact,
      @NonNull LinearLayout loginWayContent, @NonNull TextView loginWayEnter,
      @NonNull TextView loginWayForgetPwd) {
    this.rootView = rootView;
    this.loginWayContact = loginWayContact;
    this.loginWayContent = loginWayContent;
    this.loginWayEnter = loginWayEnter;
    this.loginWayForgetPwd = loginWayForgetPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is kept separate from the parent, so bind always receives the layout's own
    // root. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_login_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginWayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id still set to the id that was being
    // searched for.
    missingId: {
      id = R.id.login_way_contact;
      TextView loginWayContact = ViewBindings.findChildViewById(rootView, id);
      if (loginWayContact == null) {
        break missingId;
      }

      // loginWayContent is an inner LinearLayout found as a descendant, distinct from the
      // LinearLayout root returned by getRoot.
      id = R.id.login_way_content;
      LinearLayout loginWayContent = ViewBindings.findChildViewById(rootView, id);
      if (loginWayContent == null) {
        break missingId;
      }

      id = R.id.login_way_enter;
      TextView loginWayEnter = ViewBindings.findChildViewById(rootView, id);
      if (loginWayEnter == null) {
        break missingId;
      }

      id = R.id.login_way_forget_pwd;
      TextView loginWayForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginWayForgetPwd == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. The cast requires a LinearLayout root.
      return new ViewLoginWayBinding((LinearLayout) rootView, loginWayContact, loginWayContent,
          loginWayEnter, loginWayForgetPwd);
    }
    // The resource name turns the numeric id into a readable view name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

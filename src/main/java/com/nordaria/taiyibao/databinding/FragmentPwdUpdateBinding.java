/*
 * Holds typed references to the views of the password-update layout: three EditTexts, an OK
 * TextView, a LinearLayout and an included toolbar wrapped in its own ToolbarBinding. inflate
 * creates the view tree without attaching it, adds it to the parent if asked, and passes the root
 * to bind. bind finds each child by id in a fixed order and throws a NullPointerException that
 * names the first id it cannot find.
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

public final class FragmentPwdUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText updatePwdNewEt;

  @NonNull
  public final TextView updatePwdOk;

  @NonNull
  public final EditText updatePwdOldEt;

  @NonNull
  public final LinearLayout updatePwdOldLl;

  @NonNull
  public final ToolbarBinding updatePwdToolbar;

  @NonNull
  public final EditText updatePwdVerifyEt;

  /**
   * The constructor is private, so instances come only from bind, and only after every lookup has
   * succeeded.
   */
  private FragmentPwdUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText updatePwdNewEt, @NonNull TextView updatePwdOk,
      @NonNull EditText updatePwdOldEt, @NonNull LinearLayout updatePwdOldLl,
      @NonNull ToolbarBinding updatePwdToolbar, @NonNull EditText updatePwdVerifyEt) {
    this.rootView = rootView;
    this.updatePwdNewEt = updatePwdNewEt;
    this.updatePwdOk = updatePwdOk;
    this.updatePwdOldEt = updatePwdOldEt;
    this.updatePwdOldLl = updatePwdOldLl;
    this.updatePwdToolbar = updatePwdToolbar;
    this.updatePwdVerifyEt = updatePwdVerifyEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPwdUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPwdUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and added by hand afterwards, so bind
    // gets the layout's own root; attachToParent true requires a non-null parent because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_pwd_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPwdUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break straight to the error code below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.update_pwd_new_et;
      EditText updatePwdNewEt = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdNewEt == null) {
        break missingId;
      }

      id = R.id.update_pwd_ok;
      TextView updatePwdOk = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdOk == null) {
        break missingId;
      }

      id = R.id.update_pwd_old_et;
      EditText updatePwdOldEt = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdOldEt == null) {
        break missingId;
      }

      id = R.id.update_pwd_old_ll;
      LinearLayout updatePwdOldLl = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdOldLl == null) {
        break missingId;
      }

      id = R.id.update_pwd_toolbar;
      // The included toolbar is found as a plain View and then wrapped by ToolbarBinding.bind.
      View updatePwdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_updatePwdToolbar = ToolbarBinding.bind(updatePwdToolbar);

      id = R.id.update_pwd_verify_et;
      EditText updatePwdVerifyEt = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdVerifyEt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentPwdUpdateBinding((LinearLayout) rootView, updatePwdNewEt, updatePwdOk,
          updatePwdOldEt, updatePwdOldLl, binding_updatePwdToolbar, updatePwdVerifyEt);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

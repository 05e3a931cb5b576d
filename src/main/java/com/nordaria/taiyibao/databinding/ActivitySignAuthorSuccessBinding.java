/*
 * Binds a result screen made of an included toolbar, a Button and a TextView under a LinearLayout
 * root. bind looks up the toolbar first, wraps it with ToolbarBinding.bind, then finds the button
 * and the text view. The inflate variants inflate the layout unattached, optionally add it to a
 * parent, and always end in bind.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySignAuthorSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wrapped binding of the included toolbar; its views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding activitySignauthorToolbar;

  @NonNull
  public final Button signBackBtn;

  @NonNull
  public final TextView signTipTv;

  private ActivitySignAuthorSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding activitySignauthorToolbar, @NonNull Button signBackBtn,
      @NonNull TextView signTipTv) {
    this.rootView = rootView;
    this.activitySignauthorToolbar = activitySignauthorToolbar;
    this.signBackBtn = signBackBtn;
    this.signTipTv = signTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignAuthorSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignAuthorSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492956, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignAuthorSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296369;
      // The toolbar is checked first, so if both it and the button are absent, only the toolbar's
      // id is reported.
      View activitySignauthorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySignauthorToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_activitySignauthorToolbar = ToolbarBinding.bind(activitySignauthorToolbar);

      id = 2131297978;
      Button signBackBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (signBackBtn == null) {
        break missingId;
      }

      id = 2131297979;
      TextView signTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signTipTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivitySignAuthorSuccessBinding((LinearLayout) rootView,
          binding_activitySignauthorToolbar, signBackBtn, signTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
